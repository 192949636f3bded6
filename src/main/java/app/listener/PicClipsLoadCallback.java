/*
 * Loads the crop source image from sTailorPath, sized by Glide to a request of half the screen's
 * width and height. It shows the image in the zoomable view, fitted to the screen, with pinch
 * scaling turned off. A TaskRunnable built from this callback with mode 10 is then posted to the
 * view, so it runs on a later pass of the main thread's queue after the bitmap has been set.
 */
package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import app.dispatch.TaskRunnable;

import flc.ast.activity.PicClipsActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PicClipsLoadCallback implements RxUtil.Callback {
    public final PicClipsActivity activity;

    public PicClipsLoadCallback(PicClipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            activity.mDataBinding.imageTouch.setImageBitmap(bitmap);
            activity.mDataBinding.imageTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            activity.mDataBinding.imageTouch.setScaleEnabled(false);
            activity.mDataBinding.imageTouch.post(new TaskRunnable(this, 10));
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Half the screen in each dimension. For example, a 1080x2340 screen gives a 540x1170
        // request.
        int width = DensityUtil.getWith(activity.mContext) / 2;
        int height = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            // get() blocks until Glide finishes, and Glide rejects that call on the main thread,
            // so this has to run on a background thread.
            observableEmitter.onNext(Glide.with(activity.mContext).asBitmap().load(ImageUtils.getBitmap(PicClipsActivity.sTailorPath)).submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
