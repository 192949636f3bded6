/*
 * Holds the views of a screen as final, non-null fields set once by the constructor: the included
 * top-style binding, two image views and a container layout, which ActivityPicPreviewBindingImpl
 * casts from its mapped slots.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopStyleBinding itemTopStyle;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final ImageView ivTempPush;
    @NonNull
    public final StkRelativeLayout rlContainer;

    public ActivityPicPreviewBinding(DataBindingComponent _bindingComponent, View _root
    , ItemTopStyleBinding itemTopStyle
    , ImageView ivPhoto
    , ImageView ivTempPush
    , StkRelativeLayout rlContainer
    ) {
        // The 1 reserves one observed local field, slot 0, used for the included binding.
        super(_bindingComponent, _root, 1);
        this.itemTopStyle = itemTopStyle;
        this.ivPhoto = ivPhoto;
        this.ivTempPush = ivTempPush;
        this.rlContainer = rlContainer;
    }

}
