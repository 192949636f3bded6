/*
 * Binds a screen whose root holds an included top-style layout and thirteen views found by id,
 * among them three tab labels, three panels and three seek bars, without setting any values
 * itself. The tree is mapped once into fifteen slots and cast into typed fields. From then on,
 * mDirtyFlags under this object's lock marks staleness, and invalidation, execution and owner
 * changes are passed on to the included binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityPicParameterBindingImpl extends ActivityPicParameterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots: 0 root, 1 the included item_top_style binding, and 2 to 14 the thirteen
        // views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[]{"item_top_style"},
                new int[]{1},
                new int[]{R.layout.item_top_style});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the puts, not the names: secondTab is 5 and firstTab 6,
        // secondPanel 8 and firstPanel 10.
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.rlBanner, 3);
        sViewsWithIds.put(R.id.ivEnhance, 4);
        sViewsWithIds.put(R.id.secondTab, 5);
        sViewsWithIds.put(R.id.firstTab, 6);
        sViewsWithIds.put(R.id.thirdTab, 7);
        sViewsWithIds.put(R.id.secondPanel, 8);
        sViewsWithIds.put(R.id.secondSeekBar, 9);
        sViewsWithIds.put(R.id.firstPanel, 10);
        sViewsWithIds.put(R.id.firstSeekBar, 11);
        sViewsWithIds.put(R.id.thirdPanel, 12);
        sViewsWithIds.put(R.id.thirdSeekBar, 13);
        sViewsWithIds.put(R.id.rvPenColor, 14);
    }

    // 0x1: the included top style changed, 0x2: everything invalidated
    public long mDirtyFlags;

    public ActivityPicParameterBindingImpl(DataBindingComponent bindingComponent, View root,
            ItemTopStyleBinding topStyle, ImageView ivEnhance, StkRelativeLayout rlBanner,
            RelativeLayout firstPanel, StkRelativeLayout imageContainer, RelativeLayout secondPanel,
            RelativeLayout thirdPanel, SeekBar firstSeekBar, SeekBar secondSeekBar, SeekBar thirdSeekBar,
            TextView firstTab, TextView secondTab, TextView thirdTab) {
        super(bindingComponent, root, topStyle, ivEnhance, rlBanner, firstPanel, imageContainer,
                secondPanel, thirdPanel, firstSeekBar, secondSeekBar, thirdSeekBar, firstTab,
                secondTab, thirdTab);
    }

    public ActivityPicParameterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings builds the 15-entry array in one walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityPicParameterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot by number: firstTab reads slot 6, secondTab 5 and thirdTab 7,
        // and the seek bars read 11, 9 and 13 for first, second and third. Slot 2 (rlContainer)
        // becomes the image container.
        this(bindingComponent, root, (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[4],
                (StkRelativeLayout) bindings[3],
                (RelativeLayout) bindings[10],
                (StkRelativeLayout) bindings[2],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[12],
                (SeekBar) bindings[11],
                (SeekBar) bindings[9],
                (SeekBar) bindings[13],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[7]);
        // Tagging the root makes the binding reachable from its view; invalidateAll then queues
        // the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated alongside the 0x2 flag; requestRebind then queues
        // executeBindings.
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
        // Asked only once this binding's own flags are found clear.
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing; true comes back for any id or value, null included.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTopStyle((flc.ast.databinding.ItemTopStyleBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTopStyle(flc.ast.databinding.ItemTopStyleBinding TopStyle, int fieldId) {
        // BR._all is the only field id that sets 0x1 and asks for a rebind; others return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the included binding runs, so a change during that run
            // is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares the owner set here.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }
}
