/*
 * Holds the views of a screen as final, non-null fields set once by the constructor: a crop view,
 * the included top-style binding, a zoomable image view, a plain image view and a container
 * layout. ActivityPicNineBindingImpl casts each one out of its mapped slots.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicNineBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView chvClip;
    @NonNull
    public final ItemTopStyleBinding itemTopStyle;
    @NonNull
    public final ImageViewTouch ivPhoto;
    @NonNull
    public final ImageView ivTempPush;
    @NonNull
    public final StkRelativeLayout rlContainer;

    public ActivityPicNineBinding(DataBindingComponent _bindingComponent, View _root
    , CropImageView chvClip
    , ItemTopStyleBinding itemTopStyle
    , ImageViewTouch ivPhoto
    , ImageView ivTempPush
    , StkRelativeLayout rlContainer
    ) {
        // The 1 is the count of observed local fields; its slot 0 is the included binding that the
        // subclass watches.
        super(_bindingComponent, _root, 1);
        this.chvClip = chvClip;
        this.itemTopStyle = itemTopStyle;
        this.ivPhoto = ivPhoto;
        this.ivTempPush = ivTempPush;
        this.rlContainer = rlContainer;
    }

}
