/*
 * Finds the speed item's ivSpeed and tvSpeed views by id and hands them to the base constructor. A
 * single dirty bit tracks pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it, because no view is set from expressions.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import flc.ast.R;

public class ItemVideoSpeedBindingImpl extends ItemVideoSpeedBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // ivSpeed takes slot 1 and tvSpeed takes slot 2; slot 0 of the three-entry array is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSpeed, 1);
        sViewsWithIds.put(R.id.tvSpeed, 2);
    }

    public long mDirtyFlags;

    public ItemVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView ivSpeed, TextView textView) {
        super(bindingComponent, root, ivSpeed, textView);
    }

    public ItemVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ImageView and slot 2 to TextView, matching the view types the table
        // maps.
        this(bindingComponent, root, (ImageView) bindings[1],
                (TextView) bindings[2]);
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
