/*
 * Gives the camera filter row's adapter typed handles to the row's preview image and name label. A
 * subclass passes both in from the inflated row, and they are kept in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Camera filter row: its preview and name.
 */
public abstract class ItemCkCameraFilterBinding extends ViewDataBinding {

    /**
     * Preview image of the filter; the row adapter fills it in.
     */
    public final ImageView ivFilter;

    public final TextView tvName;

    public ItemCkCameraFilterBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivFilter,
            TextView tvName) {
        // Zero local observable field slots, because the row observes no fields.
        super(bindingComponent, root, 0);
        this.ivFilter = ivFilter;
        this.tvName = tvName;
    }
}
