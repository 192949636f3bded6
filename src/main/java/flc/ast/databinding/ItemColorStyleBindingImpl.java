/*
 * Finds the color item's ivColor and checkIcon views by id and hands them to the base constructor
 * as colorView and checkIcon. A single dirty bit tracks pending work: invalidateAll sets it and
 * asks for a rebind, and executeBindings just clears it, because nothing is bound from
 * expressions.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import flc.ast.R;

public class ItemColorStyleBindingImpl extends ItemColorStyleBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // ivColor fills slot 1 and checkIcon fills slot 2; slot 0 of the three-entry array is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivColor, 1);
        sViewsWithIds.put(R.id.checkIcon, 2);
    }

    public long mDirtyFlags;

    public ItemColorStyleBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView colorView, ImageView checkIcon) {
        super(bindingComponent, root, colorView, checkIcon);
    }

    public ItemColorStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemColorStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes colorView and slot 2 becomes checkIcon, matching the table above.
        this(bindingComponent, root, (ImageView) bindings[1],
                (ImageView) bindings[2]);
        setRootTag(root);
        // Starts with the bit set, so hasPendingBindings is true until the first executeBindings.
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
        // Accepts any variable id without storing anything.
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
