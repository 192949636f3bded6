/*
 * Joins the images listed in PicSplitActivity.picSplitList into one bitmap: doBackground decodes
 * and rotates each path and merges them in list order, vertically when alternate is true and
 * horizontally otherwise, and accept shows the result in ssivPhoto and stores it on the activity.
 * The picTooLarge flag carries an out-of-memory failure from doBackground to accept.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import flc.ast.R;
import flc.ast.activity.PicSplitActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicSplitLoadCallback implements RxUtil.Callback
{
    public final PicSplitActivity activity;
    public final boolean alternate;

    public PicSplitLoadCallback(PicSplitActivity activity, boolean alternate) {
        this.activity = activity;
        this.alternate = alternate;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // Cleared first so a failure from an earlier run does not bring the toast back.
        PicSplitActivity.setPicTooLarge(activity, false);
        Bitmap bitmap = null;
        try {
            // At least one path is needed: get(0) on an empty list throws, and only
            // OutOfMemoryError is caught below.
            bitmap = BitmapFactory.decodeFile(PicSplitActivity.picSplitList.get(0));
            // Each image goes through ImageUtils.rotate with ImageUtils.getRotateDegree of its path and its own centre, e.g.
            // 400x300 passes 200 and 150. A path that does not decode is left out of the join.
            if (bitmap != null) bitmap = ImageUtils.rotate(bitmap, ImageUtils.getRotateDegree(PicSplitActivity.picSplitList.get(0)), bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            for (int i = 1; i < PicSplitActivity.picSplitList.size(); i++) {
                Bitmap next = BitmapFactory.decodeFile(PicSplitActivity.picSplitList.get(i));
                if (next == null) continue;
                next = ImageUtils.rotate(next, ImageUtils.getRotateDegree(PicSplitActivity.picSplitList.get(i)), next.getWidth() / 2, next.getHeight() / 2);
                // If the first path failed to decode, the first decodable later image becomes the
                // base, e.g. paths [bad, a, b] merge a with b.
                if (bitmap == null) {
                    bitmap = next;
                } else if (this.alternate) {
                    bitmap = PicSplitActivity.mergeVertically(activity, bitmap, next);
                } else {
                    bitmap = PicSplitActivity.mergeHorizontally(activity, bitmap, next);
                }
            }
        } catch (OutOfMemoryError e) {
            // The bitmap built before the error is still emitted, so accept can show a partial
            // join alongside the pic_too_large toast.
            PicSplitActivity.setPicTooLarge(activity, true);
        }
        emitter.onNext(bitmap);
    }

    @Override
    public void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (PicSplitActivity.getPicTooLarge(activity)) {
            ToastUtils.showShort(R.string.pic_too_large);
        }
        if (bitmap != null) {
            activity.mDataBinding.ssivPhoto.setImage(ImageSource.bitmap(bitmap));
            PicSplitActivity.setBitmap(activity, bitmap);
        }
        activity.dismissDialog();
    }
}
