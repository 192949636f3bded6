/*
 * Declares the typed view fields of a layout with a photo ImageView, a StickerView, a sticker list
 * and an included top bar. A subclass supplies every field once, through the constructor, from the
 * inflated view tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicStickerBinding extends ViewDataBinding {
    public final ItemTopStyleBinding topStyle;
    public final ImageView ivPhoto;
    public final StkRelativeLayout contentLayout;
    public final StkRelativeLayout rlBanner;
    public final StkRecycleView rvSticker;
    public final StickerView stickerView;

    public ActivityPicStickerBinding(DataBindingComponent bindingComponent, View root, ItemTopStyleBinding topStyle,
            ImageView ivPhoto, StkRelativeLayout contentLayout, StkRelativeLayout rlBanner,
            StkRecycleView rvSticker, StickerView stickerView) {
        // The 1 is the local field count, meaning one observed field with id 0.
        // ActivityPicStickerBindingImpl uses that field for the included top bar binding.
        super(bindingComponent, root, 1);
        this.topStyle = topStyle;
        this.ivPhoto = ivPhoto;
        this.contentLayout = contentLayout;
        this.rlBanner = rlBanner;
        this.rvSticker = rvSticker;
        this.stickerView = stickerView;
    }
}
