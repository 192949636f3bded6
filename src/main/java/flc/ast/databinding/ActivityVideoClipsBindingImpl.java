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

/**
 * This binding has no expressions of its own; rebinding consists only of running the included
 * topStyle binding.
 */
public class ActivityVideoClipsBindingImpl extends ActivityVideoClipsBinding {
    /**
     * One slot per binding index: root 0, the include 1 and ids 2 to 8, so 9. Another id'd view
     * needs a larger size.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // the item_top_style layout is included at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The 0 places the include under the root view, which has index 0.
        sIncludes.setIncludes(0,
                new String[] {"item_top_style"},
                new int[] {1},
                new int[] {2131493454});
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297750, 2);
        sViewsWithIds.put(2131296276, 3);
        sViewsWithIds.put(2131297796, 4);
        sViewsWithIds.put(2131298048, 5);
        sViewsWithIds.put(2131298000, 6);
        sViewsWithIds.put(2131296379, 7);
        sViewsWithIds.put(2131296797, 8);
    }

    public ActivityVideoClipsBindingImpl(DataBindingComponent bindingComponent, View root, VideoView videoView,
            ScrollClipVideoTrackView trackView, ItemTopStyleBinding topStyle, ImageView imageView,
            StkRelativeLayout layout, SeekBar seekBar, TextView textView1, TextView textView2) {
        super(bindingComponent, root, videoView, trackView, topStyle, imageView, layout, seekBar, textView1,
                textView2);
    }

    public ActivityVideoClipsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityVideoClipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (VideoView) bindings[3],
                (ScrollClipVideoTrackView) bindings[7],
                (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[8],
                (StkRelativeLayout) bindings[2],
                (SeekBar) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind. It is set under the lock ahead of requestRebind, so
            // hasPendingBindings returns true right away.
            mDirtyFlags = 0x2L;
        }
        // The included views belong to the child binding, so it is invalidated as well.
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
        // The child's pending state is read after this lock is released.
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout shares the same owner, so its observers stop and start with it.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is topStyle, the single field counted in the base constructor. Other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding TopStyle, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 records that the included binding changed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared first, so a change flagged while the child runs marks this binding
            // dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }
    /**
     * Guarded by this. 0x1 is an include change and 0x2 is full invalidation.
     */
    public long mDirtyFlags;
}
