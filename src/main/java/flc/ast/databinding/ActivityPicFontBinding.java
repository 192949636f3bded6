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

    public final StkEditText inputEdit;

    public final ItemTopStyleBinding topStyle;

    public final ImageView confirmButton;

    public final ImageView imageView;

    public final StkRelativeLayout relativeLayout;

    public final StkRelativeLayout imageContainer;

    public final StkRecycleView recycleView;

    public final TextStickerView previewText;

    public ActivityPicFontBinding(DataBindingComponent bindingComponent, View root,
            StkEditText inputEdit,
            ItemTopStyleBinding topStyle,
            ImageView confirmButton,
            ImageView imageView,
            StkRelativeLayout relativeLayout,
            StkRelativeLayout imageContainer,
            StkRecycleView recycleView,
            TextStickerView previewText) {
        super(bindingComponent, root, 1);
        this.inputEdit = inputEdit;
        this.topStyle = topStyle;
        this.confirmButton = confirmButton;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.imageContainer = imageContainer;
        this.recycleView = recycleView;
        this.previewText = previewText;
    }
}
