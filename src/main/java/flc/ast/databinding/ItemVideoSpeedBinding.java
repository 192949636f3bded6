/*
 * Gives the speed row's adapter typed handles to the row's icon and title. A subclass passes both
 * in from the inflated row, and they are stored in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Speed row: its icon and title.
 */
public abstract class ItemVideoSpeedBinding extends ViewDataBinding {

    public final ImageView ivSpeed;

    public final TextView tvSpeed;

    public ItemVideoSpeedBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivSpeed,
            TextView tvSpeed) {
        // Zero local observable field slots, because the row observes no fields.
        super(bindingComponent, root, 0);
        this.ivSpeed = ivSpeed;
        this.tvSpeed = tvSpeed;
    }
}
