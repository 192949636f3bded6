/*
 * Data binding implementation for the photo border screen. Its layout nests item_top_style, and
 * the rest of the screen is plain views with no variables. Bit 0x2 of the dirty flags means a full
 * invalidation, and bit 0x1 means the header reported a change. Each of invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also calls into topStyle, so the
 * header's state follows this binding's.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.BR;
import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicBorderBindingImpl extends ActivityPicBorderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The header include goes into slot 1 of the root's layout, and the five ids fill slots
        // 2–6, so mapBindings is given 7 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_top_style"},
            new int[] {1},
            new int[] {R.layout.item_top_style});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.rlBanner, 3);
        sViewsWithIds.put(R.id.ivPhoto, 4);
        sViewsWithIds.put(R.id.ivBorder, 5);
        sViewsWithIds.put(R.id.rvBorder, 6);
    }

    public ActivityPicBorderBindingImpl(DataBindingComponent bindingComponent, View root,
            ItemTopStyleBinding topStyle, ImageView ivBorder, ImageViewTouch ivPhoto, StkRelativeLayout rlBanner,
            StkRelativeLayout rlContainer, StkRecycleView rvBorder) {
        super(bindingComponent, root, topStyle, ivBorder, ivPhoto, rlBanner, rlContainer, rvBorder);
    }

    public ActivityPicBorderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPicBorderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the superclass parameters, not slots. For example, ivBorder is read
        // from slot 5 before ivPhoto from slot 4.
        this(bindingComponent, root, (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[5],
                (ImageViewTouch) bindings[4],
                (StkRelativeLayout) bindings[3],
                (StkRelativeLayout) bindings[2],
                (StkRecycleView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 records a full invalidation, and the header is invalidated too so it
                // rebinds along with the screen.
                mDirtyFlags = 0x2L;
        }
        topStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes inside the header alone are enough to report pending work here.
        if (topStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header. Only a BR._all change on it marks bit 0x1 and
                // returns true.
                return onChangeTopStyle((ItemTopStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStyle(ItemTopStyleBinding TopStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Resetting the flags before executing the header means changes the header reports during
        // its own execution set bits again instead of being lost.
        executeBindingsOn(topStyle);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): topStyle
        flag 1 (0x2L): null
    flag mapping end*/
}
