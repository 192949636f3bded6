/*
 * Data binding implementation for the album-picking screen; it holds view references only and
 * binds no variables. The public two-argument constructor collects views through mapBindings using
 * the id-to-slot table. The private constructor then casts each slot into the superclass fields,
 * tags the root and schedules one rebind through invalidateAll. Because the layout has no
 * expressions, executing that rebind only clears the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.R;

public class ActivityChooseAlbumBindingImpl extends ActivityChooseAlbumBinding  {

    /**
     * Slots run from 1 to 7, which is why the array built by mapBindings is given 8 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAlbumBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvOk, 3);
        sViewsWithIds.put(R.id.rlContainer, 4);
        sViewsWithIds.put(R.id.rvAlbum, 5);
        sViewsWithIds.put(R.id.ivEmpty, 6);
        sViewsWithIds.put(R.id.ivNoPermission, 7);
    }

    public ActivityChooseAlbumBindingImpl(DataBindingComponent bindingComponent, View root, ImageView emptyView,
            ImageView noPermissionView, ImageView backView, ImageView okView, StkRelativeLayout container,
            StkRecycleView recycleView, TextView textView) {
        super(bindingComponent, root, emptyView, noPermissionView, backView, okView, container, recycleView,
                textView);
    }

    public ActivityChooseAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityChooseAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, slot 6 (ivEmpty) fills the first
        // view argument and slot 7 (ivNoPermission) the second, so adding a view needs both a
        // table entry and a matching cast here.
        this(bindingComponent, root, (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (StkRelativeLayout) bindings[4],
                (StkRecycleView) bindings[5],
                (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit marks the whole binding dirty until executeBindings resets
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id even though no variable exists, so every set call is
        // reported as accepted while nothing changes.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
