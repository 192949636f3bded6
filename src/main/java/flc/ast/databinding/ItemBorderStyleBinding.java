package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBorderStyleBinding extends ViewDataBinding {

    public final ImageView firstImageView;

    public final ImageView secondImageView;

  /**
   * With zero local fields, nothing is observed. The views are stored in argument order as
   * firstImageView and secondImageView.
   */
  public ItemBorderStyleBinding(DataBindingComponent component, View root, ImageView imageView,
      ImageView secondImageView) {
    super((Object) component, root, 0);
    this.firstImageView = imageView;
    this.secondImageView = secondImageView;
  }
}
