/*
 * Holds typed references to the background screen's views, passed in by a subclass that finds them
 * and kept in final fields. The top bar comes as its own nested binding rather than as loose
 * views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Background screen: the top bar, the photo pick button, the background image, the banner and
 * content containers, the background list and the sticker view holding the photo.
 */
public abstract class ActivityPicBackgroundBinding extends ViewDataBinding {

    /**
     * The top bar's views are reached through this nested binding, not through fields of this
     * class.
     */
    public final ItemTopStyleBinding topStyle;

    public final ImageView ivPhotoPick;

    public final ImageView ivPhoto;

    public final StkRelativeLayout rlBanner;

    public final StkRelativeLayout contentLayout;

    public final StkRecycleView rvBackground;

    /**
     * Typed as the image-edit library's StickerView, so its sticker methods are reachable without
     * a cast.
     */
    public final StickerView stickerView;

    public ActivityPicBackgroundBinding(DataBindingComponent bindingComponent, View root,
            ItemTopStyleBinding topStyle,
            ImageView ivPhotoPick,
            ImageView ivPhoto,
            StkRelativeLayout rlBanner,
            StkRelativeLayout contentLayout,
            StkRecycleView rvBackground,
            StickerView stickerView) {
        // The local field count is 1 here; the bindings in this package that hold no nested
        // ItemTopStyleBinding pass 0.
        super(bindingComponent, root, 1);
        this.topStyle = topStyle;
        this.ivPhotoPick = ivPhotoPick;
        this.ivPhoto = ivPhoto;
        this.rlBanner = rlBanner;
        this.contentLayout = contentLayout;
        this.rvBackground = rvBackground;
        this.stickerView = stickerView;
    }
}
