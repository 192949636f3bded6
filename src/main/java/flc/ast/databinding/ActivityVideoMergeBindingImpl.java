/*
 * Fills the fields of ActivityVideoMergeBinding, whose layout has a VideoView, a merge list, a
 * seek bar, time labels and a play icon. The static tables place the included top bar at slot 1
 * and seven view ids at slots 2 to 8. mapBindings builds a nine-slot array, and the private
 * constructor casts each slot. The instance state is mDirtyFlags alone. Invalidation, lifecycle
 * and execution all go through to the top bar binding.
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

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityVideoMergeBindingImpl extends ActivityVideoMergeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // the item_top_style layout is included at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The parent at index 0 is the root. The 9 here must match the count used by mapBindings.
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
        sViewsWithIds.put(R.id.rvMerge, 7);
        // View ids begin at 2, after the root at 0 and the include at 1. Ids not found leave their
        // slots null.
        sViewsWithIds.put(R.id.ivPlay, 8);
    }

    public ActivityVideoMergeBindingImpl(DataBindingComponent bindingComponent, View root, VideoView videoView,
            ItemTopStyleBinding topStyle, ImageView ivPlay, StkRelativeLayout container, StkRecycleView rvMerge,
            SeekBar seekBar, TextView tvTotalTime, TextView tvCurrentTime) {
        super(bindingComponent, root, videoView, topStyle, ivPlay, container, rvMerge, seekBar, tvTotalTime,
                tvCurrentTime);
    }

    public ActivityVideoMergeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One walk over the tree under root returns the nine slots used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVideoMergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rvMerge is taken from slot 7, ivPlay from 8, tvTotalTime from 6 and tvCurrentTime from
        // 5. A view of a different type at any slot throws ClassCastException.
        this(bindingComponent, root, (VideoView) bindings[3],
                (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[8],
                (StkRelativeLayout) bindings[2],
                (StkRecycleView) bindings[7],
                (SeekBar) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        setRootTag(root);
        // Invoked after setRootTag. It sets 0x2 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well means one pass rebinds both.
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
        // Only reached when this binding's own flags are 0. Pending top bar work still yields
        // true.
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Nothing is kept, and the result is true for any id.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to the top bar binding.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar. Every other id returns false.
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding TopStyle, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Keeps 0x2 and adds 0x1, so 0x2 becomes 0x3. The true result asks the
                    // framework for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before delegating, so changes during the pass mark the following pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }
    /**
     * 0x1 means a top bar change and 0x2 means full invalidation. Each access in this class is
     * synchronized on this.
     */
    public long mDirtyFlags;
}
