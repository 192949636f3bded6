/*
 * Binds a screen whose root holds an included top-style layout and four views found by id, and
 * sets no values of its own. Construction maps the view tree into typed fields. After that,
 * invalidation, execution and lifecycle owner changes also reach the included binding, while
 * mDirtyFlags, guarded by this object's lock, records what is stale.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityPicClipsBindingImpl extends ActivityPicClipsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the item_top_style binding included under the root, and 2 to
        // 5 the views keyed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"item_top_style"},
                new int[]{1},
                new int[]{R.layout.item_top_style});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view lands in. For example, the view with id cropImageView
        // goes to slot 4, which the private constructor casts to CropImageView.
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.ivClipsTouch, 3);
        sViewsWithIds.put(R.id.cropImageView, 4);
        sViewsWithIds.put(R.id.imageView, 5);
    }

    // 0x1: the included top style changed, 0x2: everything invalidated
    public long mDirtyFlags;

    public ActivityPicClipsBindingImpl(DataBindingComponent bindingComponent, View root, CropImageView cropImageView,
            ItemTopStyleBinding topStyle, ImageViewTouch imageViewTouch, ImageView imageView,
            StkRelativeLayout container) {
        super(bindingComponent, root, cropImageView, topStyle, imageViewTouch, imageView, container);
    }

    public ActivityPicClipsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPicClipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (CropImageView) bindings[4],
                (ItemTopStyleBinding) bindings[1],
                (ImageViewTouch) bindings[3],
                (ImageView) bindings[5],
                (StkRelativeLayout) bindings[2]);
        // Tagging the root lets this binding be found again from its view; invalidateAll then
        // queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Setting 0x2 marks everything stale, and invalidating the included binding as well keeps
        // its pending state in line; requestRebind then queues executeBindings.
        synchronized (this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every id and value, null included.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTopStyle((flc.ast.databinding.ItemTopStyleBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTopStyle(flc.ast.databinding.ItemTopStyleBinding TopStyle, int fieldId) {
        // Only a change of the included binding as a whole (BR._all) sets 0x1 and returns true to
        // ask for a rebind; a single field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the included binding runs, so a change
            // that arrives during that run leaves a bit set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topStyle.setLifecycleOwner(lifecycleOwner);
    }
}
