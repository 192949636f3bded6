/*
 * Abstract binding for the photo border screen. It holds public final references to the included
 * top header, the border overlay image, the zoomable photo, two containers and the border list,
 * all assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicBorderBinding extends ViewDataBinding {
  @NonNull
  public final ItemTopStyleBinding topStyle;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageViewTouch ivPhoto;

  @NonNull
  public final StkRelativeLayout rlBanner;

  @NonNull
  public final StkRelativeLayout rlContainer;

  @NonNull
  public final StkRecycleView rvBorder;

  public ActivityPicBorderBinding(DataBindingComponent _bindingComponent, View _root,
      ItemTopStyleBinding topStyle, ImageView ivBorder, ImageViewTouch ivPhoto,
      StkRelativeLayout rlBanner, StkRelativeLayout rlContainer, StkRecycleView rvBorder) {
    // The 1 gives ViewDataBinding one observed local field, which the implementation uses at index
    // 0 for the included topStyle binding.
    super(_bindingComponent, _root, 1);
    this.topStyle = topStyle;
    this.ivBorder = ivBorder;
    this.ivPhoto = ivPhoto;
    this.rlBanner = rlBanner;
    this.rlContainer = rlContainer;
    this.rvBorder = rvBorder;
  }
}
