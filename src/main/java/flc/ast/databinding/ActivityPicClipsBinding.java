/*
 * Abstract binding for the photo cropping screen. It exposes the crop view, included top header,
 * zoomable image, preview image and container as final fields, each assigned once in the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicClipsBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final ItemTopStyleBinding topStyle;

  @NonNull
  public final ImageViewTouch imageTouch;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final StkRelativeLayout rlContainer;

  public ActivityPicClipsBinding(DataBindingComponent _bindingComponent, View _root,
      CropImageView cropImage, ItemTopStyleBinding topStyle, ImageViewTouch imageTouch,
      ImageView preview, StkRelativeLayout rlContainer) {
    // Passes a local field count of 1 to ViewDataBinding, so one observed child field can be
    // tracked by the implementation.
    super(_bindingComponent, _root, 1);
    this.cropImage = cropImage;
    this.topStyle = topStyle;
    this.imageTouch = imageTouch;
    this.preview = preview;
    this.rlContainer = rlContainer;
  }
}
