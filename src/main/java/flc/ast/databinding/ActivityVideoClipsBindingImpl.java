/*
 * Fills the fields of ActivityVideoClipsBinding, whose layout has a VideoView, a
 * ScrollClipVideoTrackView, a seek bar, time labels and a play icon. The static tables put the
 * included top bar at slot 1 and seven view ids at slots 2 to 8. mapBindings produces a nine-slot
 * array, and the private constructor casts each slot into its field. The instance keeps only
 * mDirtyFlags. Invalidation, lifecycle and execution are passed on to the top bar binding.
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

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityVideoClipsBindingImpl extends ActivityVideoClipsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // the item_top_style layout is included at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The parent index 0 is the root view. The size 9 must agree with the 9 passed to
        // mapBindings below.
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
        sViewsWithIds.put(R.id.trackView, 7);
        // Ids start at 2 because slot 0 is the root and slot 1 the include. A missing id leaves a
        // null slot.
        sViewsWithIds.put(R.id.ivPlay, 8);
    }

    public ActivityVideoClipsBindingImpl(DataBindingComponent bindingComponent, View root, VideoView videoView,
            ScrollClipVideoTrackView trackView, ItemTopStyleBinding topStyle, ImageView ivPlay,
            StkRelativeLayout container, SeekBar seekBar, TextView tvTotalTime, TextView tvCurrentTime) {
        super(bindingComponent, root, videoView, trackView, topStyle, ivPlay, container, seekBar, tvTotalTime,
                tvCurrentTime);
    }

    public ActivityVideoClipsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single walk of the view tree under root yields the nine slots unpacked by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVideoClipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The track view comes from slot 7 and the play icon from slot 8. tvTotalTime reads slot 6
        // before tvCurrentTime reads slot 5. A wrong view type at any slot throws
        // ClassCastException.
        this(bindingComponent, root, (VideoView) bindings[3],
                (ScrollClipVideoTrackView) bindings[7],
                (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[8],
                (StkRelativeLayout) bindings[2],
                (SeekBar) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        setRootTag(root);
        // Follows setRootTag, so the binding is attached to its root before the first pass is
        // scheduled with flags at 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Also invalidating the included binding lets a single requested pass refresh both.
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
        // Reached only when this binding's flags are 0. The result then depends on whether the top
        // bar has pending work.
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The value is dropped, and true is returned whatever the id.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the top bar the same owner as this screen.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is the top bar. Other ids fall through to false, so nothing is marked dirty.
            case 0 :
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding TopStyle, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Adds 0x1 without clearing 0x2, so 0x2 becomes 0x3. The true result makes the
                    // framework request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing first means a change during the top bar pass sets fresh bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }
    /**
     * 0x1 marks a top bar change and 0x2 a full invalidation. This class only touches the field
     * while holding the lock on this.
     */
    public long mDirtyFlags;
}
