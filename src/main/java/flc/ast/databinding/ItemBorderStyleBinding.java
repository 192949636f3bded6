/*
 * Holds a border style item's ivBorderStyle and checkIcon image views as final fields. A subclass
 * sets both once through the constructor, and they cannot be replaced afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBorderStyleBinding extends ViewDataBinding {

    public final ImageView ivBorderStyle;

    public final ImageView checkIcon;

  /**
   * With zero local fields, nothing is observed.
   */
  public ItemBorderStyleBinding(DataBindingComponent component, View root, ImageView ivBorderStyle,
      ImageView checkIcon) {
    super(component, root, 0);
    this.ivBorderStyle = ivBorderStyle;
    this.checkIcon = checkIcon;
  }
}
