/*
 * Fills the fields of ActivityVideoRotateBinding, whose layout has a VideoView, a seek bar, time
 * labels, a play icon and four rotate or flip TextViews. The static tables map the included top
 * bar to slot 1 and ten view ids to slots 2 to 11. mapBindings returns a twelve-slot array, and
 * the private constructor casts each slot into its field. mDirtyFlags is the only per-instance
 * state. Invalidation, lifecycle and execution are all delegated to the top bar binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityVideoRotateBindingImpl extends ActivityVideoRotateBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // the item_top_style layout is included at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Index 0 is the root as parent of the include. The 12 above must equal the count passed
        // to mapBindings.
        sIncludes.setIncludes(0,
                new String[] {"item_top_style"},
                new int[] {1},
                new int[] {R.layout.item_top_style});
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
        sViewsWithIds.put(R.id.tvCurrentTime, 5);
        sViewsWithIds.put(R.id.tvTotalTime, 6);
        sViewsWithIds.put(R.id.tvRotationOriginalTrigger, 7);
        sViewsWithIds.put(R.id.tvClockwise270, 8);
        sViewsWithIds.put(R.id.tvFlipHorizontal, 9);
        sViewsWithIds.put(R.id.tvFlipVertically, 10);
        // Ids start at 2, after the root at 0 and the include at 1. Any id not found under the
        // root leaves its slot null.
        sViewsWithIds.put(R.id.ivPlay, 11);
    }

    public ActivityVideoRotateBindingImpl(DataBindingComponent bindingComponent, View root, VideoView videoView,
            ItemTopStyleBinding topStyle, ImageView ivPlay, StkRelativeLayout container, SeekBar seekBar,
            TextView tvTotalTime, TextView tvFlipVertically, TextView tvFlipHorizontal, TextView tvRotationOriginal,
            TextView tvCurrentTime, TextView tvClockwise270) {
        super(bindingComponent, root, videoView, topStyle, ivPlay, container, seekBar, tvTotalTime, tvFlipVertically,
                tvFlipHorizontal, tvRotationOriginal, tvCurrentTime, tvClockwise270);
    }

    public ActivityVideoRotateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the tree under root once and returns the twelve slots for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityVideoRotateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts do not follow slot order. tvFlipVertically takes slot 10, tvFlipHorizontal 9,
        // tvRotationOriginal 7 from the tvRotationOriginalTrigger id, tvCurrentTime 5 and
        // tvClockwise270 8. Since all six labels are TextViews, a wrong index here would not throw
        // but would wire the wrong view.
        this(bindingComponent, root, (VideoView) bindings[3],
                (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[11],
                (StkRelativeLayout) bindings[2],
                (SeekBar) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[8]);
        setRootTag(root);
        // Runs after setRootTag. It leaves the flags at 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding too lets one pass refresh both.
        topStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0. Pending top bar work still counts.
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The value is not kept, and true is returned for every id.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar gets the same lifecycle owner.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar. Other ids return false.
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding TopStyle, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Adds 0x1 and keeps 0x2, so 0x2 becomes 0x3. The true result requests a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before delegating, so changes arriving during the pass mark the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }
    /**
     * 0x1 means the top bar changed and 0x2 means full invalidation. This class only touches the
     * field under the lock on this.
     */
    public long mDirtyFlags;
}
