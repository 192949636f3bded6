/*
 * Holds the top bar's ivBack, ivSave and tvTitle views as final fields for a subclass to set. The
 * video subtitle screen includes this bar and drives it through its topStyle field, passing on
 * invalidation, pending checks and lifecycle.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTopStyleBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final ImageView ivSave;

    public final TextView tvTitle;

  /**
   * With zero local fields, nothing is observed.
   */
  public ItemTopStyleBinding(DataBindingComponent component, View root, ImageView ivBack,
      ImageView ivSave, TextView tvTitle) {
    super(component, root, 0);
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.tvTitle = tvTitle;
  }
}
