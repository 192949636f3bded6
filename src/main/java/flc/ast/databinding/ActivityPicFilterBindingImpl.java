/*
 * Binds a screen whose root holds an included top-style layout and three views found by id, with
 * nothing of its own to bind. The tree is mapped once into five slots and cast into the fields of
 * ActivityPicFilterBinding. Afterwards mDirtyFlags, read and written under this object's lock,
 * tracks staleness, and the included binding is invalidated, executed and given the lifecycle
 * owner along with this one.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityPicFilterBindingImpl extends ActivityPicFilterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 root, 1 the included item_top_style binding, 2 rlContainer, 3
        // ivFilterImage, 4 rvFilter.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"item_top_style"},
                new int[]{1},
                new int[]{R.layout.item_top_style});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.ivFilterImage, 3);
        sViewsWithIds.put(R.id.rvFilter, 4);
    }

    // 0x1: the included top style changed, 0x2: everything invalidated
    public long mDirtyFlags;

    public ActivityPicFilterBindingImpl(DataBindingComponent bindingComponent, View root,
            ItemTopStyleBinding itemTopStyle, ImageView ivPhoto, StkRelativeLayout rlContainer,
            StkRecycleView rvFilter) {
        super(bindingComponent, root, itemTopStyle, ivPhoto, rlContainer, rvFilter);
    }

    public ActivityPicFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPicFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick by slot, not by argument order: slot 3, the view with id ivFilterImage,
        // becomes ivPhoto, and slot 2 becomes rlContainer.
        this(bindingComponent, root, (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[3],
                (StkRelativeLayout) bindings[2],
                (StkRecycleView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x2 marks all stale; the included binding is invalidated too, and requestRebind queues a
        // call to executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        itemTopStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first; only when they are zero is
        // the included binding asked.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemTopStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing; returns true for any id and value, null included.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItemTopStyle((flc.ast.databinding.ItemTopStyleBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemTopStyle(flc.ast.databinding.ItemTopStyleBinding ItemTopStyle, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets 0x1 and returns true
        // to ask for a rebind; other field ids return false.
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
        // The flags are cleared before the included binding runs, so a change arriving during that
        // run leaves a bit set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemTopStyle);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTopStyle.setLifecycleOwner(lifecycleOwner);
    }
}
