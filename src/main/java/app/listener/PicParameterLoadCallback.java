/*
 * Refreshes the ivEnhance preview of PicParameterActivity: doBackground passes the activity's
 * current bitmap through Glide at half the screen size and emits the result, and accept shows it
 * or reports operation_fail.
 */
package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.R;
import flc.ast.activity.PicParameterActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PicParameterLoadCallback implements RxUtil.Callback
{
    public final PicParameterActivity activity;

    public PicParameterLoadCallback(PicParameterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        int width = DensityUtil.getWith(activity.mContext) / 2;
        int height = DensityUtil.getHeight(activity.mContext) / 2;
        // get() blocks until Glide finishes; e.g. a 1080-wide screen asks for width 540.
        try {
            emitter.onNext(Glide.with(activity.mContext).asBitmap().load(PicParameterActivity.getCurrentBitmap(activity)).submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // tryOnError hands the failure to the stream, so no bitmap is emitted in that case.
            emitter.tryOnError(e);
        }
    }

    @Override
    public void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            activity.mDataBinding.ivEnhance.setImageBitmap(bitmap);
        } else {
            ToastUtils.showShort(R.string.operation_fail);
        }
    }
}
