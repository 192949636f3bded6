/*
 * Finds the pen color item's ivColor and checkIcon views by id and passes them to the base
 * constructor. One dirty bit tracks pending work: it is set by invalidateAll, which also requests
 * a rebind, and it is cleared by executeBindings, which does nothing else because no view is bound
 * from expressions.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import flc.ast.R;

public class ItemPenColorStyleBindingImpl extends ItemPenColorStyleBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // ivColor takes slot 1 and checkIcon takes slot 2; slot 0 of the three-entry array is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivColor, 1);
        sViewsWithIds.put(R.id.checkIcon, 2);
    }

    public long mDirtyFlags;

    public ItemPenColorStyleBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView colorView, ImageView checkIcon) {
        super(bindingComponent, root, colorView, checkIcon);
    }

    public ItemPenColorStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemPenColorStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read the same slots the table assigns, so both must change together.
        this(bindingComponent, root, (ImageView) bindings[1],
                (ImageView) bindings[2]);
        setRootTag(root);
        // Tags the root with this binding and marks it dirty for the first bind.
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
