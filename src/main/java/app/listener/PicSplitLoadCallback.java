package app.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.V_2;
import com.blankj.utilcode.util.i_2;
import com.davemorrissey.labs.subscaleview.ImageSource;

import flc.ast.activity.PicSplitActivity;
import flc.ast.databinding.ActivityPicSplitBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Joins every path in picSplitList into one bitmap, in list order. alternate stacks vertically;
 * otherwise images go side by side.
 */
public final class PicSplitLoadCallback implements RxUtil.Callback
{
    public final PicSplitActivity activity;
    public final boolean alternate;

    public PicSplitLoadCallback(PicSplitActivity activity, boolean z) {
        this.activity = activity;
        this.alternate = z;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        PicSplitActivity picSplitActivity = activity;
        // Reset before decoding, so a flag left by an earlier run cannot raise the message again.
        PicSplitActivity.setPicTooLarge(picSplitActivity, false);
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(PicSplitActivity.picSplitList.get(0));
            // Each image goes through i_2.F with i_2.t of its path and its own centre, e.g.
            // 400x300 passes 200 and 150.
            bitmap = i_2.F(bitmap, i_2.t(PicSplitActivity.picSplitList.get(0)), bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            for (int i = 1; i < PicSplitActivity.picSplitList.size(); i++) {
                Bitmap decodeFile = BitmapFactory.decodeFile(PicSplitActivity.picSplitList.get(i));
                decodeFile = i_2.F(decodeFile, i_2.t(PicSplitActivity.picSplitList.get(i)), decodeFile.getWidth() / 2, decodeFile.getHeight() / 2);
                // Each image is merged onto the running result, so paths a, b, c give (a+b)+c.
                if (this.alternate) {
                    bitmap = PicSplitActivity.mergeVertically(picSplitActivity, bitmap, decodeFile);
                } else {
                    bitmap = PicSplitActivity.mergeHorizontally(picSplitActivity, bitmap, decodeFile);
                }
            }
        } catch (OutOfMemoryError unused) {
            // bitmap keeps whatever was last assigned before the error, and that is still emitted
            // below.
            PicSplitActivity.setPicTooLarge(picSplitActivity, true);
        }
        emitter.onNext(bitmap);
    }

    @Override
    public void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        PicSplitActivity picSplitActivity = activity;
        // The too-large message and a partial image can both appear. The dialog is dismissed in
        // every case.
        if (PicSplitActivity.getPicTooLarge(picSplitActivity)) {
            V_2.c(2131755662);
        }
        if (bitmap != null) {
            ((ActivityPicSplitBinding) picSplitActivity.mDataBinding).scaleImageView.setImage(ImageSource.bitmap(bitmap));
            PicSplitActivity.setBitmap(picSplitActivity, bitmap);
        }
        picSplitActivity.dismissDialog();
    }
}
