/*
 * Binds a screen whose root holds an included top-style layout and four views found by id, setting
 * no values of its own. One walk of the tree fills six slots that are cast into the fields of
 * ActivityPicNineBinding. From then on, mDirtyFlags under this object's lock records staleness,
 * and the included binding is invalidated, run and given the lifecycle owner together with this
 * one.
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

public class ActivityPicNineBindingImpl extends ActivityPicNineBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 root, 1 the included item_top_style binding, and 2 to 5 the views keyed by
        // id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"item_top_style"},
                new int[]{1},
                new int[]{R.layout.item_top_style});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.ivNineTouch, 3);
        sViewsWithIds.put(R.id.cropImageView, 4);
        sViewsWithIds.put(R.id.imageView, 5);
    }

    // 0x1: the included top style changed, 0x2: everything invalidated
    public long mDirtyFlags;

    public ActivityPicNineBindingImpl(DataBindingComponent bindingComponent, View root, CropImageView chvClip,
            ItemTopStyleBinding itemTopStyle, ImageViewTouch ivPhoto, ImageView ivTempPush,
            StkRelativeLayout rlContainer) {
        super(bindingComponent, root, chvClip, itemTopStyle, ivPhoto, ivTempPush, rlContainer);
    }

    public ActivityPicNineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPicNineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to fields by number: 4 (id cropImageView) becomes chvClip, 3 (id ivNineTouch)
        // ivPhoto, 5 (id imageView) ivTempPush and 2 rlContainer.
        this(bindingComponent, root, (CropImageView) bindings[4],
                (ItemTopStyleBinding) bindings[1],
                (ImageViewTouch) bindings[3],
                (ImageView) bindings[5],
                (StkRelativeLayout) bindings[2]);
        // With the root tagged, this binding can be found from its view; invalidateAll then queues
        // the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x2 flags the whole binding; the included binding is invalidated as well before
        // requestRebind queues executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        itemTopStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked first under the lock; the included binding is asked only when they
        // are zero, outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemTopStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeItemTopStyle((flc.ast.databinding.ItemTopStyleBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemTopStyle(flc.ast.databinding.ItemTopStyleBinding ItemTopStyle, int fieldId) {
        // BR._all means the included binding changed as a whole; only then is 0x1 set and true
        // returned.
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
        // The flags are cleared before the included binding runs, so a change during that run
        // stays recorded.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemTopStyle);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTopStyle.setLifecycleOwner(lifecycleOwner);
    }
}
