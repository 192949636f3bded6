/*
 * Data binding implementation for a screen of photo and video tool entries. It holds a back
 * button, two LinearLayout groups, a container and sixteen TextView entries, with no bound
 * variables. The two-argument constructor collects views with mapBindings into a 21-slot array
 * keyed by the id table, and the private constructor casts them into the superclass fields.
 * invalidateAll then schedules a rebind, which only clears the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRelativeLayout;
import flc.ast.R;

public class ActivityMoreBindingImpl extends ActivityMoreBinding  {

    /**
     * The photo group sits at slot 3 with its entries at 4–11, and the video group at slot 12 with
     * its entries at 13–20. The highest slot, 20, is why mapBindings receives a size of 21.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rlContainer, 2);
        sViewsWithIds.put(R.id.llPhoto, 3);
        sViewsWithIds.put(R.id.tvPhotoClips, 4);
        sViewsWithIds.put(R.id.tvPhotoFont, 5);
        sViewsWithIds.put(R.id.tvPhotoSticker, 6);
        sViewsWithIds.put(R.id.tvPhotoPaint, 7);
        sViewsWithIds.put(R.id.tvPhotoEnhance, 8);
        sViewsWithIds.put(R.id.tvPhotoParameter, 9);
        sViewsWithIds.put(R.id.tvPhotoJoint, 10);
        sViewsWithIds.put(R.id.tvPhotoNine, 11);
        sViewsWithIds.put(R.id.llVideo, 12);
        sViewsWithIds.put(R.id.tvVideoFilter, 13);
        sViewsWithIds.put(R.id.tvVideoSubtitle, 14);
        sViewsWithIds.put(R.id.tvVideoSpeed, 15);
        sViewsWithIds.put(R.id.tvVideoClips, 16);
        sViewsWithIds.put(R.id.tvVideoMerge, 17);
        sViewsWithIds.put(R.id.tvVideoSticker, 18);
        sViewsWithIds.put(R.id.tvVideoReverse, 19);
        sViewsWithIds.put(R.id.tvVideoRotation, 20);
    }

    public ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            LinearLayout photoLayout, LinearLayout videoLayout, StkRelativeLayout container, TextView tvPhotoClips,
            TextView tvPhotoEnhance, TextView tvPhotoFont, TextView tvPhotoJoint, TextView tvPhotoNine,
            TextView tvPhotoPaint, TextView tvPhotoParameter, TextView tvPhotoSticker, TextView tvVideoClips,
            TextView tvVideoFilter, TextView tvVideoMerge, TextView tvVideoReverse, TextView tvVideoRotation,
            TextView tvVideoSpeed, TextView tvVideoSticker, TextView tvVideoSubtitle) {
        super(bindingComponent, root, ivBack, photoLayout, videoLayout, container, tvPhotoClips, tvPhotoEnhance,
                tvPhotoFont, tvPhotoJoint, tvPhotoNine, tvPhotoPaint, tvPhotoParameter, tvPhotoSticker, tvVideoClips,
                tvVideoFilter, tvVideoMerge, tvVideoReverse, tvVideoRotation, tvVideoSpeed, tvVideoSticker,
                tvVideoSubtitle);
    }

    public ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the first four views, the arguments follow the alphabetical order of the
        // superclass parameters rather than slot order. For example, tvPhotoEnhance comes from
        // slot 8 and tvPhotoFont from slot 5, so a new view must be cast in parameter order.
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
        // Starts the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variable id and stores nothing, since this layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag under the lock is the entire rebind, because no view has an
            // expression to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
