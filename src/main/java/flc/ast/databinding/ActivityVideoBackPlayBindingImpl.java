/*
 * Fills the fields of ActivityVideoBackPlayBinding, whose layout has a VideoView, seek bar, time
 * labels and play icon. The static tables put the included top bar at slot 1 and eight view ids at
 * slots 2 to 9. mapBindings returns a ten-slot array, and the private constructor casts each slot.
 * mDirtyFlags is the per-instance state. The other methods hand their work on to the top bar
 * binding, since nothing is bound into this layout's own views.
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

public class ActivityVideoBackPlayBindingImpl extends ActivityVideoBackPlayBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // the item_top_style layout is included at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 0 names the root as the parent holding the include. The 10 above must match the
        // count given to mapBindings.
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
        sViewsWithIds.put(R.id.llVideoUpend, 7);
        sViewsWithIds.put(R.id.llVideoBack, 8);
        // Slot 0 belongs to the root, so ids start at 2. An id not found under the root leaves its
        // slot null.
        sViewsWithIds.put(R.id.ivPlay, 9);
    }

    public ActivityVideoBackPlayBindingImpl(DataBindingComponent bindingComponent, View root, VideoView videoView,
            ItemTopStyleBinding topStyle, ImageView ivPlay, StkRelativeLayout container, SeekBar seekBar,
            TextView llVideoBack, TextView tvTotalTime, TextView llVideoUpend, TextView tvCurrentTime) {
        super(bindingComponent, root, videoView, topStyle, ivPlay, container, seekBar, llVideoBack, tvTotalTime,
                llVideoUpend, tvCurrentTime);
    }

    public ActivityVideoBackPlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root once and returns the ten slots that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityVideoBackPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not slot order: llVideoBack takes slot 8, tvTotalTime
        // 6, llVideoUpend 7 and tvCurrentTime 5. Both ll ids must be TextViews, or the cast throws
        // ClassCastException.
        this(bindingComponent, root, (VideoView) bindings[3],
                (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[9],
                (StkRelativeLayout) bindings[2],
                (SeekBar) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[5]);
        setRootTag(root);
        // Called after setRootTag. It leaves the flags at 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so one requested pass rebinds both.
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
        // Checked after this binding's own flags, so even when those are 0, pending work in the
        // top bar still returns true.
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No value is kept, and the call answers true for any id.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner ties any observation inside the top bar to this screen's
        // lifecycle.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar binding. Any other id returns false and causes no
                // rebind.
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding TopStyle, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == BR._all) {
            synchronized (this) {
                    // ORs in 0x1 so a pending 0x2 survives, for example 0x2 becomes 0x3. Returning
                    // true tells the framework to request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Reset before the top bar runs, so bits set during the pass start the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }
    /**
     * 0x1 means the top bar changed and 0x2 means a full invalidation. Every use in this class is
     * inside synchronized(this).
     */
    public long mDirtyFlags;
}
