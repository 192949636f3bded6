/*
 * Finds the top bar's back button, title and save button by id and keeps one dirty bit. When the
 * bar is included in the video subtitle screen, that screen calls invalidateAll,
 * hasPendingBindings and executeBindings on it together with its own, so the bar's bit is set and
 * cleared along with the parent's refreshes.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import flc.ast.R;

public class ItemTopStyleBindingImpl extends ItemTopStyleBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold ivBack, tvTitle and ivSave in that order; slot 0 of the four-entry
        // array is the root.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivSave, 3);
    }

    public long mDirtyFlags;

    public ItemTopStyleBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView ivBack, ImageView ivSave, TextView tvTitle) {
        super(bindingComponent, root, ivBack, ivSave, tvTitle);
    }

    public ItemTopStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTopStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (ivSave) comes before slot 2 (tvTitle) because the base constructor takes ivSave
        // as its second view.
        this(bindingComponent, root, (ImageView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[2]);
        setRootTag(root);
        // Starts dirty, so the parent's hasPendingBindings also reports true until the bar is
        // bound.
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
