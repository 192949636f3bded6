package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBorderStyleBinding extends ViewDataBinding {

    public final ImageView firstImageView;

    public final ImageView secondImageView;

  /**
   * With zero local fields, nothing is observed.
   */
  public ItemBorderStyleBinding(DataBindingComponent component, View root, ImageView firstImageView,
      ImageView secondImageView) {
    super(component, root, 0);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
  }
}
