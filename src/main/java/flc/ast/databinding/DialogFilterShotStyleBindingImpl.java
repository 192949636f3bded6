/*
 * Resolves the filter dialog's ivClose and rvFilter views into the base class fields and tracks a
 * single dirty bit. The two-argument constructor maps the view tree and then unpacks the result.
 * invalidateAll sets the bit and requests a rebind, and executeBindings only clears it, because
 * nothing here is bound from expressions.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import flc.ast.R;

public class DialogFilterShotStyleBindingImpl extends DialogFilterShotStyleBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and the two ids map to slots 1 and 2, matching the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.rvFilter, 2);
    }

    public long mDirtyFlags;

    public DialogFilterShotStyleBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // Sets no view fields, so ivClose and rvFilter stay null when the binding is built this
        // way.
        super(bindingComponent, root, localFieldCount);
    }

    public DialogFilterShotStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogFilterShotStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so this binding observes nothing.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2]);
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
    public final boolean setVariable(int variableId, Object variable) {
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
