/*
 * Fills the fields of ActivityPicStickerBinding from an inflated layout. The static tables put the
 * included top bar at slot 1 and five view ids at slots 2 to 6. mapBindings then builds a
 * seven-slot array, and the private constructor casts each slot into place. mDirtyFlags is the
 * per-instance state. Invalidation, lifecycle and pending work are all forwarded to the top bar
 * binding, because no values are bound into this layout's own views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityPicStickerBindingImpl extends ActivityPicStickerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // the item_top_style layout is included at binding index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 is the root, which is the parent holding the include. The size 7 above must
        // equal the count passed to mapBindings.
        sIncludes.setIncludes(0,
                new String[] {"item_top_style"},
                new int[] {1},
                new int[] {R.layout.item_top_style});
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.rlBanner, 3);
        sViewsWithIds.put(R.id.ivPhoto, 4);
        sViewsWithIds.put(R.id.stickerView, 5);
        sViewsWithIds.put(R.id.rvSticker, 6);
    }

    public ActivityPicStickerBindingImpl(DataBindingComponent bindingComponent, View root, ItemTopStyleBinding topStyle,
            ImageView ivPhoto, StkRelativeLayout contentLayout, StkRelativeLayout rlBanner,
            StkRecycleView rvSticker, StickerView stickerView) {
        super(bindingComponent, root, topStyle, ivPhoto, contentLayout, rlBanner, rvSticker, stickerView);
    }

    public ActivityPicStickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPicStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table, not the parameter order: contentLayout takes slot 2 from
        // the rlContainer id, and ivPhoto takes slot 4. A view of another type throws
        // ClassCastException here.
        this(bindingComponent, root, (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[4],
                (StkRelativeLayout) bindings[2],
                (StkRelativeLayout) bindings[3],
                (StkRecycleView) bindings[6],
                (StickerView) bindings[5]);
        setRootTag(root);
        // Runs after setRootTag, so the binding can already be found from its root. It sets the
        // first dirty state and schedules a pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 is replaced. The top bar is
            // invalidated as well, so both rebind in the same pass.
            mDirtyFlags = 0x2L;
        }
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
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and true is returned for any id and value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top bar, the one field counted by the super call. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding TopStyle, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Sets bit 0x1 and keeps 0x2, so 0x2 becomes 0x3. Returning true makes the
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
            // Cleared under the lock before the work starts, so a change arriving during the pass
            // sets bits for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }
    /**
     * Bit 0x1 marks a top bar change and bit 0x2 a full invalidation. Every access in this class
     * holds the lock on this.
     */
    public long mDirtyFlags;
}
