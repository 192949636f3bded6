/*
 * Holds the list background item's one image view as a final field, which is set once by the
 * subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvBgStyleBinding extends ViewDataBinding {

    public final ImageView imageView;

  /**
   * With zero local fields, nothing is observed.
   */
  public ItemRvBgStyleBinding(DataBindingComponent component, View root, ImageView imageView) {
    super(component, root, 0);
    this.imageView = imageView;
  }
}
