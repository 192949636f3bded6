package app.listener;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import app.ads.AdCallbackHolder;

import flc.ast.activity.PicClipsActivity;
import flc.ast.databinding.ActivityPicClipsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Crops the image at sTailorPath to the on-screen crop rectangle and saves it. A null result takes
 * the failure message path.
 */
public final class PicClipsCropCallback implements RxUtil.Callback {
    public final PicClipsActivity activity;

    public PicClipsCropCallback(PicClipsActivity picClipsActivity) {
        this.activity = picClipsActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PicClipsActivity picClipsActivity = this.activity;
        if (bitmap != null) {
            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
            picClipsActivity.dismissDialog();
            ToastUtils.showShort(2131755795);
            return;
        }
        picClipsActivity.dismissDialog();
        ToastUtils.showShort(2131755793);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicClipsActivity picClipsActivity = this.activity;
        RectF cropRect = ((ActivityPicClipsBinding) picClipsActivity.mDataBinding).cropImage.getCropRect();
        Matrix imageViewMatrix = ((ActivityPicClipsBinding) picClipsActivity.mDataBinding).imageTouch.getImageViewMatrix();
        float[] fArr = new float[9];
        imageViewMatrix.getValues(fArr);
        // Map the on-screen crop rectangle back into source bitmap coordinates
        AdCallbackHolder invertMatrix = new AdCallbackHolder(fArr).invertMatrix();
        Matrix matrix = new Matrix();
        matrix.setValues(invertMatrix.getMatrixValues());
        matrix.mapRect(cropRect);
        // The casts truncate. A rect from 10.7 to 110.2 gives left 10 and width 99.
        int left = (int) cropRect.left;
        int top = (int) cropRect.top;
        int width = (int) cropRect.width();
        int height = (int) cropRect.height();
        // createBitmap throws unless width and height are above zero and left+width, top+height
        // fit inside the bitmap decoded from sTailorPath.
        observableEmitter.onNext(Bitmap.createBitmap(ImageUtils.getBitmap(PicClipsActivity.sTailorPath), left, top, width, height));
    }
}
