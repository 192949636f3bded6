package app.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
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
            // Each image goes through ImageUtils.rotate with ImageUtils.getRotateDegree of its path and its own centre, e.g.
            // 400x300 passes 200 and 150. A path that does not decode is left out of the join.
            if (bitmap != null) bitmap = ImageUtils.rotate(bitmap, ImageUtils.getRotateDegree(PicSplitActivity.picSplitList.get(0)), bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            for (int i = 1; i < PicSplitActivity.picSplitList.size(); i++) {
                Bitmap decodeFile = BitmapFactory.decodeFile(PicSplitActivity.picSplitList.get(i));
                if (decodeFile == null) continue;
                decodeFile = ImageUtils.rotate(decodeFile, ImageUtils.getRotateDegree(PicSplitActivity.picSplitList.get(i)), decodeFile.getWidth() / 2, decodeFile.getHeight() / 2);
                // Each image is merged onto the running result, so paths a, b, c give (a+b)+c.
                if (bitmap == null) {
                    bitmap = decodeFile;
                } else if (this.alternate) {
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
            ToastUtils.showShort(2131755662);
        }
        if (bitmap != null) {
            ((ActivityPicSplitBinding) picSplitActivity.mDataBinding).ssivPhoto.setImage(ImageSource.bitmap(bitmap));
            PicSplitActivity.setBitmap(picSplitActivity, bitmap);
        }
        picSplitActivity.dismissDialog();
    }
}
