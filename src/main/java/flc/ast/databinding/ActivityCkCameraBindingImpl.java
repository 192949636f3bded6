/*
 * Concrete binding for activity_ck_camera that walks the inflated view tree once, collects the
 * views into a 13-slot array and hands them to the parent's fields by slot. No variable is stored,
 * so its only state is a dirty-flag word. That word records whether either included control-bar
 * binding changed or a full rebind was requested. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on both included bindings, so the parent and
 * its two children behave as one unit.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.otaliastudios.cameraview.CameraView;

import flc.ast.BR;
import flc.ast.R;

import flc.ast.camera.ReadyView;

public class ActivityCkCameraBindingImpl extends ActivityCkCameraBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 and 2 are the containers whose included layouts fill slots 3 (top bar) and 4 (bottom
    // bar). The size of 13 covers slots 0 through 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
            new String[] {"layout_ck_camera_top_ctrl"},
            new int[] {3},
            new int[] {R.layout.layout_ck_camera_top_ctrl});
        sIncludes.setIncludes(2, 
            new String[] {"layout_ck_camera_bottom_ctrl"},
            new int[] {4},
            new int[] {R.layout.layout_ck_camera_bottom_ctrl});
    // Maps view ids to slots 5 through 12, so mapBindings can place views that carry only an id.
    // The constructor below casts each slot to the type the parent expects.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_record_time, 5);
    sViewsWithIds.put(R.id.tv_record_time, 6);
    sViewsWithIds.put(R.id.rlContainer, 7);
    sViewsWithIds.put(R.id.cameraView, 8);
    sViewsWithIds.put(R.id.rsb_brightness, 9);
    sViewsWithIds.put(R.id.rlGrid, 10);
    sViewsWithIds.put(R.id.readyView, 11);
    sViewsWithIds.put(R.id.fl_fragment, 12);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final FrameLayout mboundView1;
  @NonNull
  public final FrameLayout mboundView2;

  public ActivityCkCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the array once. The other constructor then reads it by slot, for example
    // slot 8 as the CameraView and slot 12 as the FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ActivityCkCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed local fields: id 0 is the top bar and id 1 the bottom bar,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (CameraView) bindings[8]
      , (FrameLayout) bindings[12]
      , (LayoutCkCameraBottomCtrlBinding) bindings[4]
      , (LayoutCkCameraTopCtrlBinding) bindings[3]
      , (LinearLayout) bindings[5]
      , (ReadyView) bindings[11]
      , (RelativeLayout) bindings[7]
      , (RelativeLayout) bindings[10]
      , (VerticalRangeSeekBar) bindings[9]
      , (TextView) bindings[6]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tags removes the markers that mapBindings used to find these views, which
    // leaves the tag free for other uses.
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view returns this instance
    // instead of building a new one.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x4 has no variable behind it and only marks the whole binding dirty.
        // hasPendingBindings therefore reports true until executeBindings clears it.
        mDirtyFlags = 0x4L;
    }
    includeTopCtrl.invalidateAll();
    includeBottomCtrl.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeTopCtrl.hasPendingBindings()) {
        return true;
    }
    if (includeBottomCtrl.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored, and every id, known or not, is reported as accepted.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeTopCtrl.setLifecycleOwner(lifecycleOwner);
    includeBottomCtrl.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the top bar and 1 the bottom bar. Any other id is ignored and reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTopCtrl((LayoutCkCameraTopCtrlBinding) object, fieldId);
      case 1 :
        return onChangeIncludeBottomCtrl((LayoutCkCameraBottomCtrlBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTopCtrl(LayoutCkCameraTopCtrlBinding IncludeTopCtrl, int fieldId) {
    // Only a whole-object change (BR._all) marks the top bar dirty with 0x1. A change to a single
    // property returns false and leaves the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeBottomCtrl(LayoutCkCameraBottomCtrlBinding IncludeBottomCtrl, int fieldId) {
    // Same rule for the bottom bar, which uses bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run. A change that arrives during the child passes
      // sets a fresh flag and is handled on the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeTopCtrl);
    executeBindingsOn(includeBottomCtrl);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): IncludeTopCtrl
      flag 1 (0x2L): IncludeBottomCtrl
      flag 2 (0x4L): null
    flag mapping end*/
}
