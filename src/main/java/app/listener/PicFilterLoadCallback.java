/*
 * Shows a downsized preview of the filter screen's current bitmap. doBackground has Glide load the
 * in-memory bitmap at a request of half the screen's width and height, and accept puts the emitted
 * result into ivPhoto when it is non-null.
 */
package app.listener;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import flc.ast.activity.PicFilterActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PicFilterLoadCallback implements RxUtil.Callback {
    public final PicFilterActivity activity;

    public PicFilterLoadCallback(PicFilterActivity picFilterActivity) {
        this.activity = picFilterActivity;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            this.activity.mDataBinding.ivPhoto.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        int width = DensityUtil.getWith(this.activity.mContext) / 2;
        int height = DensityUtil.getHeight(this.activity.mContext) / 2;
        // get() waits for Glide to finish, and Glide allows that only off the main thread.
        try {
            observableEmitter.onNext(Glide.with(this.activity.mContext).asBitmap().load(PicFilterActivity.getCurrentBitmap(this.activity)).submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
