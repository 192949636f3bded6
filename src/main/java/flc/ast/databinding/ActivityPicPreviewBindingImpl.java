/*
 * Binds a screen whose root holds an included top-style layout and views found by id, with no
 * values of its own to set. A single walk of the tree fills six slots that are cast into the
 * fields of ActivityPicPreviewBinding. Afterwards, mDirtyFlags under this object's lock tracks
 * staleness, and the included binding is invalidated, executed and given the lifecycle owner with
 * this one.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityPicPreviewBindingImpl extends ActivityPicPreviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 root, 1 the included item_top_style binding, and 2 to 5 the id-keyed views
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"item_top_style"},
                new int[]{1},
                new int[]{R.layout.item_top_style});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.rlBanner, 3);
        sViewsWithIds.put(R.id.ivPhoto, 4);
        sViewsWithIds.put(R.id.ivSave, 5);
    }

    // 0x1: the included top style changed, 0x2: everything invalidated
    public long mDirtyFlags;

    public ActivityPicPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
            ItemTopStyleBinding itemTopStyle, ImageView ivPhoto, ImageView ivTempPush,
            StkRelativeLayout rlContainer) {
        super(bindingComponent, root, itemTopStyle, ivPhoto, ivTempPush, rlContainer);
    }

    public ActivityPicPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPicPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts choose by slot: 4 (id ivPhoto) becomes ivPhoto, 5 (id ivSave) becomes ivTempPush,
        // and 2 (id rlContainer) becomes rlContainer.
        this(bindingComponent, root, (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (StkRelativeLayout) bindings[2]);
        // Tagging the root lets the binding be looked up from its view; invalidateAll then queues
        // the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks all stale; the included binding is invalidated as well, and requestRebind
            // queues executeBindings.
            mDirtyFlags = 0x2L;
        }
        itemTopStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are read under the lock first; the included binding is
            // consulted only when they are zero.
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
        // Keeps nothing; answers true for any id and value.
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
        // Only a change of the included binding as a whole (BR._all) sets 0x1 and returns true;
        // other field ids return false.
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
            // stays recorded.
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
