/*
 * Holds the background style item's one image view as a final field, which is set once by the
 * subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBgStyleBinding extends ViewDataBinding {

    public final ImageView imageView;

  public ItemBgStyleBinding(DataBindingComponent component, View root, ImageView imageView) {
    // With zero local fields, nothing is observed.
    super(component, root, 0);
    this.imageView = imageView;
  }
}
