/*
 * Builds the speed screen binding from an already inflated root view. mapBindings walks the view
 * tree once and fills a nine-slot array, guided by the include table and the id table. The private
 * constructor then casts each slot into the matching field. Slot 0 is the root, slot 1 the
 * header's binding and slots 2 to 8 the views found by id. Invalidation, pending-work checks and
 * the lifecycle owner are all passed on to the header, so the two bindings refresh together.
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

import flc.ast.R;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Finds the views of this layout and binds its include.
 */
public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root at 0, the header include at 1 and the seven id views at 2 through
        // 8. This count must match the 9 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The header include sits directly under the root, which is view index 0, and its binding
        // is stored in slot 1.
        sIncludes.setIncludes(0,
                new String[] {"item_top_style"},
                new int[] {1},
                new int[] {R.layout.item_top_style});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.ivPlay, 3);
        // The rlContainer id fills slot 4, which the constructor casts into the container field.
        sViewsWithIds.put(R.id.rlContainer, 4);
        sViewsWithIds.put(R.id.rvSpeed, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.tvTotalTime, 7);
        sViewsWithIds.put(R.id.tvCurrentTime, 8);
    }

    // 0x1: everything invalidated
    public long mDirtyFlags;

    public ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 9 must be at least the highest slot index plus one; with a smaller size,
        // slot 8 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that id in the layout; a mismatch throws
        // ClassCastException here, when the binding is created.
        super(bindingComponent, root,
                (VideoView) bindings[2],
                (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[3],
                (StkRelativeLayout) bindings[4],
                (StkRecycleView) bindings[5],
                (SeekBar) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        // Tags the root view with this binding, so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag consistent with hasPendingBindings and executeBindings, which
        // read or clear it under the same monitor.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The header is invalidated too, so a full refresh of this screen also refreshes the
        // header.
        topStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings is what
        // rebinds the header.
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and reports it as handled; the value is not stored because this binding
        // has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so both bindings follow one lifecycle.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so an observed field never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the header is rebound. An invalidateAll that arrives
            // during that pass sets the flag again, so its request is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }
}
