/*
 * Binds a screen whose root holds an included top-style layout and seven views found by id, and
 * binds no values itself. Construction maps the tree into nine slots and casts them into typed
 * fields. Later calls keep mDirtyFlags under this object's lock, and invalidation, execution and
 * lifecycle owner changes also reach the included binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.BR;
import flc.ast.R;

public class ActivityPicPaintBindingImpl extends ActivityPicPaintBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 root, 1 the included item_top_style binding, and 2 to 8 the seven id-keyed
        // views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"item_top_style"},
                new int[]{1},
                new int[]{R.layout.item_top_style});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.rlBanner, 3);
        sViewsWithIds.put(R.id.ivPaintPhoto, 4);
        sViewsWithIds.put(R.id.drawingView, 5);
        sViewsWithIds.put(R.id.eraserButton, 6);
        sViewsWithIds.put(R.id.seekBar, 7);
        sViewsWithIds.put(R.id.rvPenColor, 8);
    }

    // 0x1: the included top style changed, 0x2: everything invalidated
    public long mDirtyFlags;

    public ActivityPicPaintBindingImpl(DataBindingComponent bindingComponent, View root, DrawingView drawingView,
            ItemTopStyleBinding topStyle, ImageView eraserButton, ImageView ivPaintPhoto,
            StkRelativeLayout rlBanner, StkRelativeLayout imageContainer, StkRecycleView rvPenColor,
            SeekBar seekBar) {
        super(bindingComponent, root, drawingView, topStyle, eraserButton, ivPaintPhoto, rlBanner,
                imageContainer, rvPenColor, seekBar);
    }

    public ActivityPicPaintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One walk of the tree fills a length-9 array from the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPicPaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot, not in table order: 5 drawingView, 1 the top style, 6
        // eraserButton, 4 ivPaintPhoto, 3 rlBanner, 2 rlContainer as the image container, 8
        // rvPenColor and 7 seekBar.
        this(bindingComponent, root, (DrawingView) bindings[5],
                (ItemTopStyleBinding) bindings[1],
                (ImageView) bindings[6],
                (ImageView) bindings[4],
                (StkRelativeLayout) bindings[3],
                (StkRelativeLayout) bindings[2],
                (StkRecycleView) bindings[8],
                (SeekBar) bindings[7]);
        setRootTag(root);
        // After the root is tagged with this binding, invalidateAll sets 0x2 and queues the first
        // bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so it also has work pending until the next
        // executeBindings.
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
        // Holds no variables; returns true for every id and value, null included.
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
        // Only a whole-object change of the included binding sets 0x1 and returns true; a specific
        // field id returns false.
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
            // Zeroing the flags before the included binding runs means a change raised during that
            // run keeps its bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topStyle);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        topStyle.setLifecycleOwner(lifecycleOwner);
    }
}
