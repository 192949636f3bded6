/*
 * Binds a screen whose root holds an included top-style layout and three views found by id, and
 * sets no values of its own. The tree is mapped once into five slots and cast into the fields of
 * ActivityPicSplitBinding. Later, mDirtyFlags under this object's lock records staleness, and
 * invalidation, execution and owner changes also reach the included binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityPicSplitBindingImpl extends ActivityPicSplitBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 root, 1 the included item_top_style binding, and 2 to 4 the id-keyed views
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"item_top_style"},
                new int[]{1},
                new int[]{R.layout.item_top_style});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.ssivPhoto, 3);
        sViewsWithIds.put(R.id.imgTurn, 4);
    }

    // 0x1: the included top style changed, 0x2: everything invalidated
    public long mDirtyFlags;

    public ActivityPicSplitBindingImpl(DataBindingComponent bindingComponent, View root,
            ItemTopStyleBinding itemTopStyle, ImageView ivTempPush, StkRelativeLayout rlPhoto,
            SubsamplingScaleImageView ssivPhoto) {
        super(bindingComponent, root, itemTopStyle, ivTempPush, rlPhoto, ssivPhoto);
    }

    public ActivityPicSplitBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPicSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts choose by slot: 2 (id rlContainer) becomes rlPhoto, 3 ssivPhoto, and 4 (id
        // imgTurn) becomes ivTempPush.
        this(bindingComponent, root, (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[4],
                (StkRelativeLayout) bindings[2],
                (SubsamplingScaleImageView) bindings[3]);
        // With the root tagged, the binding can be found from its view; invalidateAll then queues
        // the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 flags the whole binding; the included binding is invalidated too before
            // requestRebind queues executeBindings.
            mDirtyFlags = 0x2L;
        }
        itemTopStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first; only when they are zero is the included
            // binding asked, outside the lock.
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
        // Stores nothing; returns true for every id and value, null included.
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
        // A whole-object change of the included binding is the only case that sets 0x1 and returns
        // true; a single field id returns false.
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
            // Clearing before the included binding runs means a change raised during that run
            // keeps its bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemTopStyle);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        itemTopStyle.setLifecycleOwner(lifecycleOwner);
    }
}
