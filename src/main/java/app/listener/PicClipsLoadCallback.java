package app.listener;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import app.dispatch.TaskRunnable;

import flc.ast.activity.PicClipsActivity;
import flc.ast.databinding.ActivityPicClipsBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Decodes the image at sTailorPath for cropping. The bitmap is requested at half the screen size,
 * e.g. a 1080×2340 screen asks for 540×1170.
 */
public final class PicClipsLoadCallback implements RxUtil.Callback {
    public final PicClipsActivity activity;

    public PicClipsLoadCallback(PicClipsActivity picClipsActivity) {
        this.activity = picClipsActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            // Fit and scale-lock are applied before TaskRunnable mode 10 is posted. The post
            // queues it on the view's message queue, so it runs after this call returns.
            PicClipsActivity picClipsActivity = this.activity;
            ((ActivityPicClipsBinding) picClipsActivity.mDataBinding).imageTouch.setImageBitmap(bitmap);
            ((ActivityPicClipsBinding) picClipsActivity.mDataBinding).imageTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            ((ActivityPicClipsBinding) picClipsActivity.mDataBinding).imageTouch.setScaleEnabled(false);
            ((ActivityPicClipsBinding) picClipsActivity.mDataBinding).imageTouch.post(new TaskRunnable(this, 10));
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicClipsActivity picClipsActivity = this.activity;
        int i2 = DensityUtil.getWith(picClipsActivity.mContext) / 2;
        int i3 = DensityUtil.getHeight(picClipsActivity.mContext) / 2;
        // get() blocks until Glide finishes, so this must not run on the main thread. On failure
        // or interruption the error is only logged and nothing is emitted, so accept never runs.
        try {
            observableEmitter.onNext((Bitmap) Glide.with((Context) picClipsActivity.mContext).asBitmap().load(ImageUtils.getBitmap(PicClipsActivity.sTailorPath)).submit(i2, i3).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
