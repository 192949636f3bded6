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

    public final ImageView imageView;

    public final TextView titleView;

    public ItemVideoSpeedBinding(DataBindingComponent bindingComponent, View root,
            ImageView imageView,
            TextView titleView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
