package app.listener;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.R;
import flc.ast.activity.PicParameterActivity;
import flc.ast.databinding.ActivityPicParameterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Loads getCurrentBitmap through Glide, bounded to half the screen in each dimension, and shows
 * the result in ivImage.
 */
public final class PicParameterLoadCallback implements RxUtil.Callback
{
    public final PicParameterActivity activity;

    public PicParameterLoadCallback(PicParameterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        PicParameterActivity picParameterActivity = activity;
        // e.g. a 1080x2340 screen requests at most 540x1170.
        int with = DensityUtil.getWith(picParameterActivity.mContext) / 2;
        int height = DensityUtil.getHeight(picParameterActivity.mContext) / 2;
        try {
            // get() blocks the calling thread until Glide returns, so doBackground must not run on
            // the main thread.
            emitter.onNext((Bitmap) Glide.with((Context) picParameterActivity.mContext).asBitmap().load(PicParameterActivity.getCurrentBitmap(picParameterActivity)).submit(with, height).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            emitter.tryOnError(e);
        }
    }

    @Override
    public void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            ((ActivityPicParameterBinding) activity.mDataBinding).imageView.setImageBitmap(bitmap);
        } else {
            ToastUtils.showShort(R.string.operation_fail);
        }
    }
}
