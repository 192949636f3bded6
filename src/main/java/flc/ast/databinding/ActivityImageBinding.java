/*
 * Gives typed, non-null references to the views of the activity_image layout, so activity code can
 * use them without looking them up by id. A concrete subclass locates the views and passes them in
 * one long constructor call, which stores each in a final field. None of the fields is a nested
 * binding, so unlike the camera binding nothing is registered as a child. The static inflate and
 * bind methods are the entry points, and every overload ends in ViewDataBinding with the
 * activity_image resource id, either inflating a new tree or wrapping an existing root.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

import flc.ast.imgedit.CenterSeekBar;

import stark.common.basic.view.StatusBarView;

public abstract class ActivityImageBinding extends ViewDataBinding {
  /**
   * Each field type must match the view class in the layout. Changing a view's class in only one
   * place makes the cast in the subclass fail at runtime.
   */
  @NonNull
  public final CropImageView cropImgView;

  /**
   * Named fl but typed as RelativeLayout, so use it by its declared type.
   */
  @NonNull
  public final RelativeLayout fl;

  @NonNull
  public final ImageViewTouch imageViewTouch;

  /**
   * This class sets no listeners on these ImageViews. Any click behavior is attached by the code
   * that holds the binding.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivBack31;

  @NonNull
  public final ImageView ivBack32;

  @NonNull
  public final ImageView ivBack33;

  @NonNull
  public final ImageView ivConfirm31;

  @NonNull
  public final ImageView ivConfirm32;

  @NonNull
  public final ImageView ivConfirm33;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDownload2;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout ll2;

  /**
   * Typed as RadioGroup although named like the LinearLayout fields, so check and
   * getCheckedRadioButtonId are available on it.
   */
  @NonNull
  public final RadioGroup ll31;

  @NonNull
  public final RadioGroup ll32;

  @NonNull
  public final RadioGroup ll33;

  @NonNull
  public final LinearLayout llTZ;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl31;

  @NonNull
  public final RelativeLayout rl32;

  @NonNull
  public final RelativeLayout rl33;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RotateImageView rotateImgView;

  /**
   * A RecyclerView shows nothing until the caller sets a layout manager and an adapter, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvSticker;

  /**
   * CenterSeekBar comes from this app's imgedit package, and this binding only stores the
   * reference.
   */
  @NonNull
  public final CenterSeekBar sb3;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  /**
   * Typed as RadioButton despite the tv prefix, so isChecked and setChecked are available. The
   * names follow the layout ids as they stand.
   */
  @NonNull
  public final RadioButton tv311;

  @NonNull
  public final RadioButton tv312;

  @NonNull
  public final RadioButton tv313;

  @NonNull
  public final RadioButton tv314;

  @NonNull
  public final RadioButton tv315;

  @NonNull
  public final RadioButton tv321;

  @NonNull
  public final RadioButton tv322;

  @NonNull
  public final RadioButton tv323;

  @NonNull
  public final RadioButton tv324;

  @NonNull
  public final RadioButton tv325;

  @NonNull
  public final RadioButton tv326;

  @NonNull
  public final RadioButton tv331;

  @NonNull
  public final RadioButton tv332;

  @NonNull
  public final RadioButton tv333;

  @NonNull
  public final RadioButton tv334;

  @NonNull
  public final RadioButton tv335;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFestival;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLovely;

  @NonNull
  public final TextView tvMeng;

  @NonNull
  public final TextView tvModern;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTZ;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as plain View, so only View methods such as setVisibility can be called without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine31;

  @NonNull
  public final View viewLine32;

  @NonNull
  public final View viewLine33;

  /**
   * Argument order must match the subclass call exactly. Many neighbouring parameters share a
   * type, so swapping two ImageViews or two RadioButtons would still compile but bind the wrong
   * views.
   */
  public ActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImgView, RelativeLayout fl, ImageViewTouch imageViewTouch, ImageView ivBack,
      ImageView ivBack2, ImageView ivBack31, ImageView ivBack32, ImageView ivBack33,
      ImageView ivConfirm31, ImageView ivConfirm32, ImageView ivConfirm33, ImageView ivDownload,
      ImageView ivDownload2, ImageView ivImage, LinearLayout ll2, RadioGroup ll31, RadioGroup ll32,
      RadioGroup ll33, LinearLayout llTZ, RelativeLayout rl2, RelativeLayout rl31,
      RelativeLayout rl32, RelativeLayout rl33, RelativeLayout rlBottom, RelativeLayout rlContainer,
      RelativeLayout rlMain, RotateImageView rotateImgView, RecyclerView rvFilter,
      RecyclerView rvSticker, CenterSeekBar sb3, StatusBarView statusBar, StickerView stickerView,
      TextView tv21, TextView tv22, TextView tv23, RadioButton tv311, RadioButton tv312,
      RadioButton tv313, RadioButton tv314, RadioButton tv315, RadioButton tv321,
      RadioButton tv322, RadioButton tv323, RadioButton tv324, RadioButton tv325,
      RadioButton tv326, RadioButton tv331, RadioButton tv332, RadioButton tv333,
      RadioButton tv334, RadioButton tv335, TextView tvEdit, TextView tvFestival, TextView tvFilter,
      TextView tvHeader, TextView tvLovely, TextView tvMeng, TextView tvModern, TextView tvNumber,
      TextView tvShare, TextView tvTZ, TextView tvText, View viewLine, View viewLine31,
      View viewLine32, View viewLine33) {
    // _localFieldCount sizes the base class's table of observed fields before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImgView = cropImgView;
    this.fl = fl;
    this.imageViewTouch = imageViewTouch;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivBack31 = ivBack31;
    this.ivBack32 = ivBack32;
    this.ivBack33 = ivBack33;
    this.ivConfirm31 = ivConfirm31;
    this.ivConfirm32 = ivConfirm32;
    this.ivConfirm33 = ivConfirm33;
    this.ivDownload = ivDownload;
    this.ivDownload2 = ivDownload2;
    this.ivImage = ivImage;
    this.ll2 = ll2;
    this.ll31 = ll31;
    this.ll32 = ll32;
    this.ll33 = ll33;
    this.llTZ = llTZ;
    this.rl2 = rl2;
    this.rl31 = rl31;
    this.rl32 = rl32;
    this.rl33 = rl33;
    this.rlBottom = rlBottom;
    this.rlContainer = rlContainer;
    this.rlMain = rlMain;
    this.rotateImgView = rotateImgView;
    this.rvFilter = rvFilter;
    this.rvSticker = rvSticker;
    this.sb3 = sb3;
    this.statusBar = statusBar;
    this.stickerView = stickerView;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv311 = tv311;
    this.tv312 = tv312;
    this.tv313 = tv313;
    this.tv314 = tv314;
    this.tv315 = tv315;
    this.tv321 = tv321;
    this.tv322 = tv322;
    this.tv323 = tv323;
    this.tv324 = tv324;
    this.tv325 = tv325;
    this.tv326 = tv326;
    this.tv331 = tv331;
    this.tv332 = tv332;
    this.tv333 = tv333;
    this.tv334 = tv334;
    this.tv335 = tv335;
    this.tvEdit = tvEdit;
    this.tvFestival = tvFestival;
    this.tvFilter = tvFilter;
    this.tvHeader = tvHeader;
    this.tvLovely = tvLovely;
    this.tvMeng = tvMeng;
    this.tvModern = tvModern;
    this.tvNumber = tvNumber;
    this.tvShare = tvShare;
    this.tvTZ = tvTZ;
    this.tvText = tvText;
    this.viewLine = viewLine;
    this.viewLine31 = viewLine31;
    this.viewLine32 = viewLine32;
    this.viewLine33 = viewLine33;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_image. When attachToRoot is false, root is used only for layout params and
    // the caller must add the view itself.
    return ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout_ attributes on the root element of the XML are not applied.
    return ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, null, false, component);
  }

  @Deprecated
  public static ActivityImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing activity_image root. If a binding is already stored on the view it is
    // returned, otherwise a new one is built from the tree.
    return (ActivityImageBinding)bind(component, view, R.layout.activity_image);
  }
}
