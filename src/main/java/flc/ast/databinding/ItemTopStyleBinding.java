package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTopStyleBinding extends ViewDataBinding {

    public final ImageView firstImageView;

    public final ImageView secondImageView;

    public final TextView titleView;

  /**
   * With zero local fields, nothing is observed.
   */
  public ItemTopStyleBinding(DataBindingComponent component, View root, ImageView firstImageView,
      ImageView secondImageView, TextView titleView) {
    super(component, root, 0);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.titleView = titleView;
  }
}
