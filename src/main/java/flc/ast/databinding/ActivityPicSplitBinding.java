/*
 * Holds the views of a screen as final, non-null fields set once by the constructor: the included
 * top-style binding, an image view, a container layout and a SubsamplingScaleImageView, which
 * ActivityPicSplitBindingImpl casts from its mapped slots.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicSplitBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopStyleBinding itemTopStyle;
    @NonNull
    public final ImageView ivTempPush;
    @NonNull
    public final StkRelativeLayout rlPhoto;
    @NonNull
    public final SubsamplingScaleImageView ssivPhoto;

    public ActivityPicSplitBinding(DataBindingComponent _bindingComponent, View _root
    , ItemTopStyleBinding itemTopStyle
    , ImageView ivTempPush
    , StkRelativeLayout rlPhoto
    , SubsamplingScaleImageView ssivPhoto
    ) {
        // Passing 1 reserves the single observed local field, slot 0, for the included binding.
        super(_bindingComponent, _root, 1);
        this.itemTopStyle = itemTopStyle;
        this.ivTempPush = ivTempPush;
        this.rlPhoto = rlPhoto;
        this.ssivPhoto = ssivPhoto;
    }

}
