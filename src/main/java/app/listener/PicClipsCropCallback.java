/*
 * Crops the image being edited to the rectangle the user drew and saves the result as a PNG in the
 * album. The crop rectangle is in view coordinates, so doBackground inverts the image view's
 * current matrix to map it onto the bitmap loaded from sTailorPath, cuts that region and emits it.
 * accept saves the result and toasts success, or toasts failure when the result is null.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import app.ads.AdCallbackHolder;

import flc.ast.R;
import flc.ast.activity.PicClipsActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicClipsCropCallback implements RxUtil.Callback {
    public final PicClipsActivity activity;

    public PicClipsCropCallback(PicClipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
            activity.dismissDialog();
            ToastUtils.showShort(R.string.save_success);
            return;
        }
        activity.dismissDialog();
        ToastUtils.showShort(R.string.operation_fail);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        RectF cropRect = activity.mDataBinding.cropImage.getCropRect();
        Matrix imageViewMatrix = activity.mDataBinding.imageTouch.getImageViewMatrix();
        // An android Matrix is 3x3, and getValues fills all nine entries in row-major order.
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        // Map the on-screen crop rectangle back into source bitmap coordinates
        AdCallbackHolder inverse = new AdCallbackHolder(values).invertMatrix();
        Matrix matrix = new Matrix();
        matrix.setValues(inverse.getMatrixValues());
        // mapRect overwrites cropRect in place. For example, if the image is shown at scale 0.5
        // and shifted 100 px right, a view rect with left 300 and width 200 maps to left (300 -
        // 100) / 0.5 = 400 and width 400.
        matrix.mapRect(cropRect);
        // The casts truncate toward zero. createBitmap throws IllegalArgumentException if left or
        // top is negative or if the region runs past the bitmap's edge.
        int left = (int) cropRect.left;
        int top = (int) cropRect.top;
        int width = (int) cropRect.width();
        int height = (int) cropRect.height();
        observableEmitter.onNext(Bitmap.createBitmap(ImageUtils.getBitmap(PicClipsActivity.sTailorPath), left, top, width, height));
    }
}
