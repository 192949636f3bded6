/*
 * Holds typed references to the text screen's views. A subclass finds them and passes them in,
 * each one is kept in a final field, and the top bar arrives as a nested binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Text screen: the text input, the top bar, confirm, the picture, the banner and picture containers,
 * the colour list and the text sticker.
 */
public abstract class ActivityPicFontBinding extends ViewDataBinding {

    /**
     * Declared as the common library's StkEditText, so callers reach that class's methods without
     * a cast.
     */
    public final StkEditText inputEdit;

    public final ItemTopStyleBinding topStyle;

    public final ImageView confirmButton;

    public final ImageView ivPhoto;

    public final StkRelativeLayout rlBanner;

    public final StkRelativeLayout imageContainer;

    public final StkRecycleView rvColor;

    public final TextStickerView textStickerView;

    /**
     * Eight views in field order; topStyle comes second, between the input and confirm, not first.
     */
    public ActivityPicFontBinding(DataBindingComponent bindingComponent, View root,
            StkEditText inputEdit,
            ItemTopStyleBinding topStyle,
            ImageView confirmButton,
            ImageView ivPhoto,
            StkRelativeLayout rlBanner,
            StkRelativeLayout imageContainer,
            StkRecycleView rvColor,
            TextStickerView textStickerView) {
        // Passes one local field slot, as each binding here that holds a nested
        // ItemTopStyleBinding does.
        super(bindingComponent, root, 1);
        this.inputEdit = inputEdit;
        this.topStyle = topStyle;
        this.confirmButton = confirmButton;
        this.ivPhoto = ivPhoto;
        this.rlBanner = rlBanner;
        this.imageContainer = imageContainer;
        this.rvColor = rvColor;
        this.textStickerView = textStickerView;
    }
}
