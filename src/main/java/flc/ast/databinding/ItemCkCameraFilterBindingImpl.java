/*
 * Builds the camera filter row binding: mapBindings fills a three-slot array from the id table,
 * and the private constructor casts slots 1 and 2 into the preview image and the name label. The
 * binding has no variables or observed fields, so a rebind only clears the dirty flag, and all row
 * content is set by the adapter.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Finds the views of this layout.
 */
public class ItemCkCameraFilterBindingImpl extends ItemCkCameraFilterBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The preview goes to slot 1 and the name to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.ivFilter, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    // 0x1: everything invalidated
    public long mDirtyFlags;

    public ItemCkCameraFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two id views. The row has no includes, so the include
        // table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCkCameraFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        // Tags the row's root view with this binding, so the binding can be found again from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and reports it as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag; no view is written because nothing is bound by expression.
            mDirtyFlags = 0;
        }
    }
}
