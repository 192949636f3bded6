package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Text colour row: the swatch and the check icon of the selected colour.
 */
public abstract class ItemColorStyleBinding extends ViewDataBinding {

    public final ImageView colorView;

    public final ImageView checkIcon;

    public ItemColorStyleBinding(DataBindingComponent bindingComponent, View root,
            ImageView colorView,
            ImageView checkIcon) {
        super(bindingComponent, root, 0);
        this.colorView = colorView;
        this.checkIcon = checkIcon;
    }
}
