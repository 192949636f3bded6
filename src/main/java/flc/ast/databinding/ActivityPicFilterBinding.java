/*
 * Holds the views of a screen as final, non-null fields set once by the constructor: an included
 * top-style binding, an image view, a container layout and a list view, which
 * ActivityPicFilterBindingImpl casts out of its mapped slots.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicFilterBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopStyleBinding itemTopStyle;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRecycleView rvFilter;

    public ActivityPicFilterBinding(DataBindingComponent _bindingComponent, View _root
    , ItemTopStyleBinding itemTopStyle
    , ImageView ivPhoto
    , StkRelativeLayout rlContainer
    , StkRecycleView rvFilter
    ) {
        // The 1 reserves one observed local field, the slot 0 that the subclass's onFieldChange
        // handles for the included binding.
        super(_bindingComponent, _root, 1);
        this.itemTopStyle = itemTopStyle;
        this.ivPhoto = ivPhoto;
        this.rlContainer = rlContainer;
        this.rvFilter = rvFilter;
    }

}
