/*
 * Binds the shot screen by slot. The static table gives each of eight view ids a slot from 1 to 8,
 * mapBindings fills an array of 9 from the inflated tree, and the private constructor casts each
 * slot to the type ActivityShotBinding takes. With no variables, mDirtyFlags only marks a pending
 * pass, which executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;
import flc.ast.R;
import flc.ast.camera.CircleProgressView;

/**
 * Finds the views of this layout.
 */
public class ActivityShotBindingImpl extends ActivityShotBinding {

    /**
     * Each slot must match the argument position it is cast at below. Ids keep the layout's
     * spelling, so iv_camera_switch and ivBack mix styles.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.circleProgress, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.iv_camera_switch, 4);
        sViewsWithIds.put(R.id.ivFilter, 5);
        sViewsWithIds.put(R.id.recordIndicator, 6);
        sViewsWithIds.put(R.id.iv_flash, 7);
        sViewsWithIds.put(R.id.tv_record_time, 8);
    }

    // 0x1: everything invalidated
    public long mDirtyFlags;

    public ActivityShotBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is one past slot 8, which leaves index 0 unread; null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityShotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CameraView) bindings[1],
                (CircleProgressView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (View) bindings[6],
                (ImageView) bindings[7],
                (TextView) bindings[8]);
        // Tags the root so that DataBindingUtil.getBinding on that view returns this binding.
        setRootTag(root);
        // Sets the flag and schedules a first pass, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every access to mDirtyFlags happens under this lock, so a flag set on another thread
            // is seen by the next check or pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings clears the flag under
            // the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes any id and keeps nothing, since there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
