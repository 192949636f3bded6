package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding for a layout with twenty listed views and no variables. A single dirty bit only drives
 * rebind reporting.
 */
public class ActivityMoreBindingImpl extends ActivityMoreBinding  {

    /**
     * Maps each listed view id to its index in the bound view array. Indices run from 1 to 20.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296758, 1);
        sViewsWithIds.put(2131297750, 2);
        sViewsWithIds.put(2131297550, 3);
        sViewsWithIds.put(2131298022, 4);
        sViewsWithIds.put(2131298024, 5);
        sViewsWithIds.put(2131298030, 6);
        sViewsWithIds.put(2131298027, 7);
        sViewsWithIds.put(2131298023, 8);
        sViewsWithIds.put(2131298028, 9);
        sViewsWithIds.put(2131298025, 10);
        sViewsWithIds.put(2131298026, 11);
        sViewsWithIds.put(2131297555, 12);
        sViewsWithIds.put(2131298055, 13);
        sViewsWithIds.put(2131298063, 14);
        sViewsWithIds.put(2131298061, 15);
        sViewsWithIds.put(2131298054, 16);
        sViewsWithIds.put(2131298057, 17);
        sViewsWithIds.put(2131298062, 18);
        sViewsWithIds.put(2131298058, 19);
        sViewsWithIds.put(2131298059, 20);
    }

    /**
     * Arguments are passed to the base class in the same order. Sixteen of them are TextViews, so
     * a reordering still compiles but binds fields to the wrong views.
     */
    public ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, ImageView image,
            LinearLayout firstLayout, LinearLayout secondLayout, StkRelativeLayout container, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
            TextView seventhText, TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText,
            TextView twelfthText, TextView thirteenthText, TextView fourteenthText, TextView fifteenthText,
            TextView sixteenthText) {
        super(bindingComponent, root, image, firstLayout, secondLayout, container, firstText, secondText, thirdText,
                fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText,
                twelfthText, thirteenthText, fourteenthText, fifteenthText, sixteenthText);
    }

    public ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ImageView) bindings[1],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[12],
                (StkRelativeLayout) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[16],
                (TextView) bindings[13],
                (TextView) bindings[17],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[15],
                (TextView) bindings[18],
                (TextView) bindings[14]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation sets the single flag 0x1L, then requestRebind schedules
                // executeBindings.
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

    /**
     * No variables are declared. Every call returns true and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so this only clears the flag under the lock.
     */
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
