/*
 * Finds the border item's ivBorderStyle and checkIcon views by id and passes them to the base
 * constructor. One dirty bit records pending work: invalidateAll sets it and requests a rebind,
 * and executeBindings only clears it, because no view is set from expressions.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import flc.ast.R;

public class ItemBorderStyleBindingImpl extends ItemBorderStyleBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // ivBorderStyle takes slot 1 and checkIcon takes slot 2; slot 0 of the three-entry array
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBorderStyle, 1);
        sViewsWithIds.put(R.id.checkIcon, 2);
    }

    public long mDirtyFlags;

    public ItemBorderStyleBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView ivBorderStyle, ImageView checkIcon) {
        super(bindingComponent, root, ivBorderStyle, checkIcon);
    }

    public ItemBorderStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemBorderStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers set above, so reordering the table means reordering
        // these casts.
        this(bindingComponent, root, (ImageView) bindings[1],
                (ImageView) bindings[2]);
        setRootTag(root);
        // Marks the single dirty bit so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted, and nothing is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
