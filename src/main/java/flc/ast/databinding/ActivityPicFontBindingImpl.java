/*
 * Binds a screen whose root holds an included top-style layout and seven views found by id, and
 * sets no values itself. Construction maps the tree into nine slots and casts them into typed
 * fields. Later, mDirtyFlags under this object's lock marks staleness, and invalidation, execution
 * and owner changes are passed on to the included binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityPicFontBindingImpl extends ActivityPicFontBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 root, 1 the included item_top_style binding, and 2 to 8 the seven views
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"item_top_style"},
                new int[]{1},
                new int[]{R.layout.item_top_style});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.rlBanner, 3);
        sViewsWithIds.put(R.id.ivPhoto, 4);
        sViewsWithIds.put(R.id.textStickerView, 5);
        sViewsWithIds.put(R.id.inputEdit, 6);
        sViewsWithIds.put(R.id.confirmButton, 7);
        sViewsWithIds.put(R.id.rvColor, 8);
    }

    // 0x1: the included top style changed, 0x2: everything invalidated
    public long mDirtyFlags;

    public ActivityPicFontBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText editText,
            ItemTopStyleBinding topStyle, ImageView confirmButton, ImageView ivPhoto,
            StkRelativeLayout rlBanner, StkRelativeLayout imageContainer, StkRecycleView rvColor,
            TextStickerView textStickerView) {
        super(bindingComponent, root, editText, topStyle, confirmButton, ivPhoto, rlBanner,
                imageContainer, rvColor, textStickerView);
    }

    public ActivityPicFontBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPicFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 6 (id inputEdit) becomes the StkEditText, 7
        // confirmButton, 4 ivPhoto, 3 rlBanner, 2 rlContainer as the image container, 8 rvColor
        // and 5 the TextStickerView.
        this(bindingComponent, root, (StkEditText) bindings[6],
                (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[7],
                (ImageView) bindings[4],
                (StkRelativeLayout) bindings[3],
                (StkRelativeLayout) bindings[2],
                (StkRecycleView) bindings[8],
                (TextStickerView) bindings[5]);
        // Tagging the root lets the binding be found from its view; invalidateAll then sets 0x2
        // and queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding keeps its pending state in line with this one's.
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
        // No variables are stored; every id and value, null included, gets true.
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
        // A whole-object change of slot 0 sets 0x1 and returns true so a rebind follows; a named
        // field id returns false and changes nothing.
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
            mDirtyFlags = 0;
        }
        // This binding sets nothing itself; the flags were cleared first, and the included binding
        // now runs its own pending bindings.
        executeBindingsOn(topStyle);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding follows one lifecycle with this one.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }
}
