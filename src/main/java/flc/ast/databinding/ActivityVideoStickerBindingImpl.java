/*
 * Fills the fields of ActivityVideoStickerBinding, whose layout has a VideoView, a StickerView, a
 * sticker list, a seek bar, time labels and a play icon. The static tables set the included top
 * bar at slot 1 and eight view ids at slots 2 to 9. mapBindings produces a ten-slot array, and the
 * private constructor casts each slot. mDirtyFlags is the per-instance state. Every other method
 * forwards its work to the top bar binding.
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

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityVideoStickerBindingImpl extends ActivityVideoStickerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // the item_top_style layout is included at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 0 is the root, which contains the include. The 10 above must match the count given
        // to mapBindings.
        sIncludes.setIncludes(0,
                new String[] {"item_top_style"},
                new int[] {1},
                new int[] {R.layout.item_top_style});
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.videoStickerView, 4);
        sViewsWithIds.put(R.id.seekBar, 5);
        sViewsWithIds.put(R.id.tvCurrentTime, 6);
        sViewsWithIds.put(R.id.tvTotalTime, 7);
        sViewsWithIds.put(R.id.rvSticker, 8);
        // Ids begin at 2, after the root and the include. Because the sticker view takes slot 4,
        // the seek bar and time labels sit one slot later than in the other video layouts.
        sViewsWithIds.put(R.id.ivPlay, 9);
    }

    public ActivityVideoStickerBindingImpl(DataBindingComponent bindingComponent, View root, VideoView videoView,
            ItemTopStyleBinding topStyle, ImageView ivPlay, StickerView stickerView, StkRelativeLayout container,
            StkRecycleView recycleView, SeekBar seekBar, TextView tvTotalTime, TextView tvCurrentTime) {
        super(bindingComponent, root, videoView, topStyle, ivPlay, stickerView, container, recycleView, seekBar,
                tvTotalTime, tvCurrentTime);
    }

    public ActivityVideoStickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the views under root once and returns the ten slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityVideoStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // stickerView comes from slot 4, the videoStickerView id. The seek bar comes from 5,
        // recycleView from 8, tvTotalTime from 7 and tvCurrentTime from 6. A wrong type at any
        // slot throws ClassCastException.
        this(bindingComponent, root, (VideoView) bindings[3],
                (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[9],
                (StickerView) bindings[4],
                (StkRelativeLayout) bindings[2],
                (StkRecycleView) bindings[8],
                (SeekBar) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[6]);
        setRootTag(root);
        // Called after the root is tagged. It sets 0x2 and schedules the initial pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The top bar is invalidated too, so one pass rebinds both.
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
        // Checked only when this binding's own flags are 0. Pending top bar work still returns
        // true.
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The value is ignored, and true is returned for any id.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar uses the same lifecycle owner.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the top bar binding. Every other id returns false.
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding TopStyle, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == BR._all) {
            synchronized (this) {
                    // ORs in 0x1 so any 0x2 stays, turning 0x2 into 0x3. Returning true asks the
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
            // Flags are cleared before the top bar runs, so a change during the pass sets bits for
            // the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }
    /**
     * 0x1 marks a top bar change and 0x2 a full invalidation. Every access in this class is inside
     * synchronized(this).
     */
    public long mDirtyFlags;
}
