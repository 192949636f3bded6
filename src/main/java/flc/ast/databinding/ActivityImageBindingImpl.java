/*
 * Builds the picture editor's binding by slot number. The static table gives each view id a slot
 * from 1 to 66, mapBindings walks the inflated tree once and fills an array of 67, and the private
 * constructor casts each slot to the type the base class takes. The layout carries no variables or
 * expressions, so mDirtyFlags only records that a pass is pending: invalidateAll sets it and asks
 * for a rebind, and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import flc.ast.R;
import flc.ast.imgedit.CenterSeekBar;
import stark.common.basic.view.StatusBarView;

/**
 * Finds the views of the picture editor.
 */
public class ActivityImageBindingImpl extends ActivityImageBinding {

    /**
     * Maps each view id to its slot. A slot here must equal the index cast at the same argument
     * position below, so adding a view takes a new entry, a bigger array size in the public
     * constructor and a new argument to the base.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads; after that the table is only read, by each mapBindings
        // call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cropImgView, 1);
        sViewsWithIds.put(R.id.fl, 2);
        sViewsWithIds.put(R.id.imageViewTouch, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.ivBack2, 5);
        sViewsWithIds.put(R.id.ivBack31, 6);
        sViewsWithIds.put(R.id.ivBack32, 7);
        sViewsWithIds.put(R.id.ivBack33, 8);
        sViewsWithIds.put(R.id.ivConfirm31, 9);
        sViewsWithIds.put(R.id.ivConfirm32, 10);
        sViewsWithIds.put(R.id.ivConfirm33, 11);
        sViewsWithIds.put(R.id.ivDownload, 12);
        sViewsWithIds.put(R.id.ivDownload2, 13);
        sViewsWithIds.put(R.id.ivImage, 14);
        sViewsWithIds.put(R.id.ll2, 15);
        sViewsWithIds.put(R.id.ll31, 16);
        sViewsWithIds.put(R.id.ll32, 17);
        sViewsWithIds.put(R.id.ll33, 18);
        sViewsWithIds.put(R.id.llTZ, 19);
        sViewsWithIds.put(R.id.rl2, 20);
        sViewsWithIds.put(R.id.rl31, 21);
        sViewsWithIds.put(R.id.rl32, 22);
        sViewsWithIds.put(R.id.rl33, 23);
        sViewsWithIds.put(R.id.rlBottom, 24);
        sViewsWithIds.put(R.id.rlContainer, 25);
        sViewsWithIds.put(R.id.rlMain, 26);
        sViewsWithIds.put(R.id.rotateImgView, 27);
        sViewsWithIds.put(R.id.rvFilter, 28);
        sViewsWithIds.put(R.id.rvSticker, 29);
        sViewsWithIds.put(R.id.sb3, 30);
        sViewsWithIds.put(R.id.statusBar, 31);
        sViewsWithIds.put(R.id.stickerView, 32);
        sViewsWithIds.put(R.id.tv21, 33);
        sViewsWithIds.put(R.id.tv22, 34);
        sViewsWithIds.put(R.id.tv23, 35);
        sViewsWithIds.put(R.id.tv311, 36);
        sViewsWithIds.put(R.id.tv312, 37);
        sViewsWithIds.put(R.id.tv313, 38);
        sViewsWithIds.put(R.id.tv314, 39);
        sViewsWithIds.put(R.id.tv315, 40);
        sViewsWithIds.put(R.id.tv321, 41);
        sViewsWithIds.put(R.id.tv322, 42);
        sViewsWithIds.put(R.id.tv323, 43);
        sViewsWithIds.put(R.id.tv324, 44);
        sViewsWithIds.put(R.id.tv325, 45);
        sViewsWithIds.put(R.id.tv326, 46);
        sViewsWithIds.put(R.id.tv331, 47);
        sViewsWithIds.put(R.id.tv332, 48);
        sViewsWithIds.put(R.id.tv333, 49);
        sViewsWithIds.put(R.id.tv334, 50);
        sViewsWithIds.put(R.id.tv335, 51);
        sViewsWithIds.put(R.id.tvEdit, 52);
        // Ids keep the layout's own spelling, underscores included, so tv_festival and tvFilter
        // sit side by side; renaming an id in the XML stops the matching R.id reference here from
        // compiling.
        sViewsWithIds.put(R.id.tv_festival, 53);
        sViewsWithIds.put(R.id.tvFilter, 54);
        sViewsWithIds.put(R.id.tv_header, 55);
        sViewsWithIds.put(R.id.tv_lovely, 56);
        sViewsWithIds.put(R.id.tv_meng, 57);
        sViewsWithIds.put(R.id.tvModern, 58);
        sViewsWithIds.put(R.id.tv_number, 59);
        sViewsWithIds.put(R.id.tvShare, 60);
        sViewsWithIds.put(R.id.tvTZ, 61);
        sViewsWithIds.put(R.id.tv_text, 62);
        sViewsWithIds.put(R.id.viewLine, 63);
        sViewsWithIds.put(R.id.viewLine31, 64);
        sViewsWithIds.put(R.id.viewLine32, 65);
        sViewsWithIds.put(R.id.viewLine33, 66);
    }

    // 0x1: everything invalidated
    public long mDirtyFlags;

    public ActivityImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 67 is one past the highest slot, 66, so indices 0 to 66 exist and slot 0 is not read
        // below; null tells mapBindings there are no included layouts to bind.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, null, sViewsWithIds));
    }

    private ActivityImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After root comes the local field count, 0, and then the views in the base's order. For
        // example, slot 16, ll31, is cast to RadioGroup and slot 36, tv311, to RadioButton; if the
        // layout has a view of another type there, this cast throws ClassCastException.
        super(bindingComponent, root,
                0,
                (CropImageView) bindings[1],
                (RelativeLayout) bindings[2],
                (ImageViewTouch) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[11],
                (ImageView) bindings[12],
                (ImageView) bindings[13],
                (ImageView) bindings[14],
                (LinearLayout) bindings[15],
                (RadioGroup) bindings[16],
                (RadioGroup) bindings[17],
                (RadioGroup) bindings[18],
                (LinearLayout) bindings[19],
                (RelativeLayout) bindings[20],
                (RelativeLayout) bindings[21],
                (RelativeLayout) bindings[22],
                (RelativeLayout) bindings[23],
                (RelativeLayout) bindings[24],
                (RelativeLayout) bindings[25],
                (RelativeLayout) bindings[26],
                (RotateImageView) bindings[27],
                (RecyclerView) bindings[28],
                (RecyclerView) bindings[29],
                (CenterSeekBar) bindings[30],
                (StatusBarView) bindings[31],
                (StickerView) bindings[32],
                (TextView) bindings[33],
                (TextView) bindings[34],
                (TextView) bindings[35],
                (RadioButton) bindings[36],
                (RadioButton) bindings[37],
                (RadioButton) bindings[38],
                (RadioButton) bindings[39],
                (RadioButton) bindings[40],
                (RadioButton) bindings[41],
                (RadioButton) bindings[42],
                (RadioButton) bindings[43],
                (RadioButton) bindings[44],
                (RadioButton) bindings[45],
                (RadioButton) bindings[46],
                (RadioButton) bindings[47],
                (RadioButton) bindings[48],
                (RadioButton) bindings[49],
                (RadioButton) bindings[50],
                (RadioButton) bindings[51],
                (TextView) bindings[52],
                (TextView) bindings[53],
                (TextView) bindings[54],
                (TextView) bindings[55],
                (TextView) bindings[56],
                (TextView) bindings[57],
                (TextView) bindings[58],
                (TextView) bindings[59],
                (TextView) bindings[60],
                (TextView) bindings[61],
                (TextView) bindings[62],
                (View) bindings[63],
                (View) bindings[64],
                (View) bindings[65],
                (View) bindings[66]);
        // Tags the root so that DataBindingUtil.getBinding on that view returns this binding.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock, so a flag set from another
        // thread is seen by the next hasPendingBindings or executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; it schedules executeBindings for later rather than
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing, because the class has no variable fields to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass, since there are no expressions to evaluate;
            // afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
