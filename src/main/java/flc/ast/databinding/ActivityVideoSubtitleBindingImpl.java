/*
 * Binds the video subtitle screen's views to typed fields and keeps the included top bar binding
 * in step with this screen. The static tables give each view id and the included item_top_style
 * layout a fixed slot. The public two-argument constructor fills those slots with mapBindings, and
 * the private constructor casts each slot into its field. Pending work lives in mDirtyFlags: bit
 * 0x2 means a full refresh and bit 0x1 means the top bar reported a change. executeBindings clears
 * both bits and then runs the top bar's own pending bindings.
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

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityVideoSubtitleBindingImpl extends ActivityVideoSubtitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, read and written only while holding the instance lock; zero means
     * nothing is waiting to be bound.
     */
    public long mDirtyFlags;

    static {
        // Twelve slots: 0 for the root, 1 for the included top bar, and 2 through 11 for the views
        // mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // the root layout includes item_top_style as binding index 1
        sIncludes.setIncludes(0,
            new String[] {"item_top_style"},
            new int[] {1},
            new int[] {R.layout.item_top_style});
        // Maps each view id to its slot in the array that mapBindings returns; the private
        // constructor reads the same indices, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.textStickerView, 4);
        sViewsWithIds.put(R.id.seekBar, 5);
        sViewsWithIds.put(R.id.tvCurrentTime, 6);
        sViewsWithIds.put(R.id.tvTotalTime, 7);
        sViewsWithIds.put(R.id.etContent, 8);
        sViewsWithIds.put(R.id.confirmButton, 9);
        sViewsWithIds.put(R.id.rvColor, 10);
        sViewsWithIds.put(R.id.ivPlay, 11);
    }

    public ActivityVideoSubtitleBindingImpl(DataBindingComponent component, View root, VideoView videoView,
            StkEditText editText, ItemTopStyleBinding topStyleBinding, ImageView btnGenerate,
            ImageView ivPlay, StkRelativeLayout relativeLayout, StkRecycleView recycleView,
            SeekBar seekBar, TextView tvTotalTime, TextView tvCurrentTime, TextStickerView textStickerView) {
        super(component, root, videoView, editText, topStyleBinding, btnGenerate, ivPlay,
                relativeLayout, recycleView, seekBar, tvTotalTime, tvCurrentTime, textStickerView);
    }

    public ActivityVideoSubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns a 12-entry array filled from the two
        // tables above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityVideoSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order; for
        // example, slot 9 (confirmButton) fills the btnGenerate parameter and slot 11 fills
        // ivPlay.
        this(bindingComponent, root, (VideoView) bindings[3],
                (StkEditText) bindings[8],
                (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[9],
                (ImageView) bindings[11],
                (StkRelativeLayout) bindings[2],
                (StkRecycleView) bindings[10],
                (SeekBar) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextStickerView) bindings[4]);
        // Tags the root with this binding, then marks everything dirty so the first frame runs
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The top bar keeps its own flags, so a full refresh has to reach it separately.
        topStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top bar also counts as pending for this screen.
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and nothing is stored, so this call never changes the views.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included top bar observes the same lifecycle as this screen.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar binding; any other id reports no change.
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding topStyle, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for all fields of the included binding
            case BR._all: {
                synchronized(this) {
                        // Sets the top-bar bit (0x1), so hasPendingBindings reports work until the
                        // next executeBindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view on this screen is set from expressions here, so the only remaining work is
            // running the top bar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }
}
