/*
 * Gives the sticker row's adapter a typed handle to the row's picture. A subclass passes it in
 * from the inflated row, and it is kept in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Sticker row: its picture.
 */
public abstract class ItemStickerBinding extends ViewDataBinding {

    public final ImageView imageView;

    public ItemStickerBinding(DataBindingComponent bindingComponent, View root,
            ImageView imageView) {
        // Zero local observable field slots, because the row observes no fields.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
