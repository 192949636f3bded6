/*
 * Gives typed access to the views of the activity_ck_camera layout, including two nested bindings
 * for the top and bottom control bars. A concrete subclass finds the views and passes them to the
 * constructor. The constructor stores each one and registers the two nested bindings as its
 * children. Callers get an instance through the static inflate or bind methods, and every one of
 * them ends in ViewDataBinding with this layout's resource id.
 */
package flc.ast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;

import flc.ast.camera.ReadyView;

public abstract class ActivityCkCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final LayoutCkCameraBottomCtrlBinding includeBottomCtrl;

  @NonNull
  public final LayoutCkCameraTopCtrlBinding includeTopCtrl;

  @NonNull
  public final LinearLayout llRecordTime;

  @NonNull
  public final ReadyView readyView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlGrid;

  @NonNull
  public final VerticalRangeSeekBar rsbBrightness;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * Receives views that the subclass has already located. _localFieldCount tells the base class
   * how many observed slots to set up before any field is assigned.
   */
  public ActivityCkCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, FrameLayout flFragment, LayoutCkCameraBottomCtrlBinding includeBottomCtrl,
      LayoutCkCameraTopCtrlBinding includeTopCtrl, LinearLayout llRecordTime, ReadyView readyView,
      RelativeLayout rlContainer, RelativeLayout rlGrid, VerticalRangeSeekBar rsbBrightness,
      TextView tvRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.flFragment = flFragment;
    this.includeBottomCtrl = includeBottomCtrl;
    // Registering the included binding makes this binding its container, so the child's rebind
    // requests are handled through this binding instead of being scheduled on their own.
    setContainedBinding(this.includeBottomCtrl);
    this.includeTopCtrl = includeTopCtrl;
    setContainedBinding(this.includeTopCtrl);
    this.llRecordTime = llRecordTime;
    this.readyView = readyView;
    this.rlContainer = rlContainer;
    this.rlGrid = rlGrid;
    this.rsbBrightness = rsbBrightness;
    this.tvRecordTime = tvRecordTime;
  }

  @NonNull
  public static ActivityCkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCkCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCkCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_ck_camera and returns the binding for its root. When attachToRoot is
    // false, root only supplies layout params and the new view is not added to it.
    return ViewDataBinding.<ActivityCkCameraBinding>inflateInternal(inflater, R.layout.activity_ck_camera, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so layout_ attributes on the root element of the XML are not resolved
    // against any container.
    return ViewDataBinding.<ActivityCkCameraBinding>inflateInternal(inflater, R.layout.activity_ck_camera, null, false, component);
  }

  @Deprecated
  public static ActivityCkCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_ck_camera layout. If a binding is already
    // stored on that view, that binding is returned.
    return (ActivityCkCameraBinding)bind(component, view, R.layout.activity_ck_camera);
  }
}
