/*
 * Fills the fields of ActivityVideoFilterBinding, whose layout has a VideoView, a filter list, a
 * seek bar, time labels and a play icon. The static tables set the included top bar at slot 1 and
 * seven view ids at slots 2 to 8. mapBindings turns the root into a nine-slot array that the
 * private constructor casts into fields. mDirtyFlags is the only per-instance state. Every binding
 * step is delegated to the top bar binding.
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

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // the item_top_style layout is included at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 0 is the root, which contains the include. The 9 above has to equal the 9 given to
        // mapBindings.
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
        sViewsWithIds.put(R.id.rvFilter, 7);
        // The root holds slot 0 and the include slot 1, so view ids begin at 2. An id absent from
        // the tree leaves null.
        sViewsWithIds.put(R.id.ivPlay, 8);
    }

    public ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, VideoView videoView,
            ItemTopStyleBinding topStyle, ImageView ivPlay, StkRelativeLayout container, StkRecycleView recycleView,
            SeekBar seekBar, TextView tvTotalTime, TextView tvCurrentTime) {
        super(bindingComponent, root, videoView, topStyle, ivPlay, container, recycleView, seekBar, tvTotalTime,
                tvCurrentTime);
    }

    public ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the views under root once and returns the nine slots for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recycleView is read from slot 7, the rvFilter id, and ivPlay from slot 8. The two time
        // labels come from slots 6 and 5 in that order. A slot of the wrong type throws
        // ClassCastException.
        this(bindingComponent, root, (VideoView) bindings[3],
                (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[8],
                (StkRelativeLayout) bindings[2],
                (StkRecycleView) bindings[7],
                (SeekBar) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        setRootTag(root);
        // Runs once the root is tagged. It marks 0x2 and schedules the initial pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is reset too, so both are refreshed in the same pass.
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
        // Consulted only after this binding's flags are zero. Any pending top bar work still
        // counts as pending here.
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ignores the value and answers true for every id.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar follows the same lifecycle owner as this screen.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The top bar is local field 0. Other ids return false, and no rebind follows.
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding TopStyle, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == BR._all) {
            synchronized (this) {
                    // ORs in 0x1 while keeping any 0x2, so 0x2 becomes 0x3. Returning true
                    // triggers a rebind request.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags drop to 0 before the top bar runs, so bits set meanwhile trigger another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }
    /**
     * 0x1 means the top bar changed and 0x2 means full invalidation. All reads and writes here
     * happen under synchronized(this).
     */
    public long mDirtyFlags;
}
