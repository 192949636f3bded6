/*
 * Gives the picture filter row's adapter typed handles to the row's check icon, preview and name.
 * A subclass passes them in from the inflated row, and they are stored in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Picture filter row: the check icon of the selected filter, its preview and name.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {

    /**
     * Check mark for the selected filter; the adapter shows or hides it.
     */
    public final ImageView checkIcon;

    /**
     * Preview image, found in the layout under the id ivImage rather than this field's name.
     */
    public final ImageView imageView;

    public final TextView nameView;

    public ItemFilterBinding(DataBindingComponent bindingComponent, View root,
            ImageView checkIcon,
            ImageView imageView,
            TextView nameView) {
        // Zero local observable field slots, because the row observes no fields.
        super(bindingComponent, root, 0);
        this.checkIcon = checkIcon;
        this.imageView = imageView;
        this.nameView = nameView;
    }
}
