package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the androidx data-binding runtime: the base of each binding. mapBindings finds the
 * layout's views by id (and the roots of included layouts by their "layout/name_0" tag) and pending
 * bindings run on the main thread.
 */
public abstract class ViewDataBinding {

    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /** Runs the pending bindings now; an included layout's binding runs with the layout that includes it. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(mRebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Slot 0 is the root. A view whose id is in viewsWithIds goes to that id's slot, a view tagged
     * "binding_N" to slot N, and the root of an included layout (tag "layout/name_0") to the slot of
     * that include, bound on its own without looking inside it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren(bindingComponent, (ViewGroup) root, bindings, includes, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, ViewGroup parent, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Object tag = child.getTag();
            if (includes != null && tag instanceof String && ((String) tag).startsWith("layout/")
                    && includes.bind(bindingComponent, child, layoutName((String) tag), bindings)) {
                continue;
            }
            if (tag instanceof String && ((String) tag).startsWith("binding_")) {
                int index = Integer.parseInt(((String) tag).substring("binding_".length()));
                if (bindings[index] == null) {
                    bindings[index] = child;
                }
            }
            int index = viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren(bindingComponent, (ViewGroup) child, bindings, includes, viewsWithIds);
            }
        }
    }

    /** "layout/item_top_style_0" -> "item_top_style". */
    static String layoutName(String tag) {
        return tag.substring("layout/".length(), tag.lastIndexOf('_'));
    }

    /** The layouts included in a layout: for the view at a slot, the names, binding slots and ids of its includes. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** Binds an included root to the first free slot of an include of that layout; false if there is none. */
        boolean bind(DataBindingComponent bindingComponent, View includedRoot, String layout, Object[] bindings) {
            for (int i = 0; i < layouts.length; i++) {
                if (layouts[i] == null) {
                    continue;
                }
                for (int j = 0; j < layouts[i].length; j++) {
                    if (layouts[i][j].equals(layout) && bindings[indexes[i][j]] == null) {
                        bindings[indexes[i][j]] = ViewDataBinding.bind(bindingComponent, includedRoot, layoutIds[i][j]);
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
