package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding holding the picture border screen's views, including the shared topStyle include.
 * Each field is final and set once in the constructor.
 */
public abstract class ActivityPicBorderBinding extends ViewDataBinding {
  @NonNull
  public final ItemTopStyleBinding topStyle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageViewTouch imageTouch;

  @NonNull
  public final StkRelativeLayout layoutLeft;

  @NonNull
  public final StkRelativeLayout layoutRight;

  @NonNull
  public final StkRecycleView recycler;

  public ActivityPicBorderBinding(DataBindingComponent _bindingComponent, View _root,
      ItemTopStyleBinding topStyle, ImageView image, ImageViewTouch imageTouch,
      StkRelativeLayout layoutLeft, StkRelativeLayout layoutRight, StkRecycleView recycler) {
    // The count 1 is the number of observed local fields. Here that is only topStyle, which is
    // field id 0 in the implementation.
    super(_bindingComponent, _root, 1);
    this.topStyle = topStyle;
    this.image = image;
    this.imageTouch = imageTouch;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.recycler = recycler;
  }
}
