/*
 * Loads the nine-grid source for PicNineActivity: doBackground decodes sNinePath and resizes it
 * through Glide, and accept shows the result in ivPhoto with fit-to-screen display and scaling
 * off, then queues a TaskRunnable on that view.
 */
package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;

import app.dispatch.TaskRunnable;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase.DisplayType;

import flc.ast.activity.PicNineActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PicNineLoadCallback implements RxUtil.Callback
{
    public final PicNineActivity activity;

    public PicNineLoadCallback(PicNineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // Target size is half what DensityUtil reports, e.g. 1080x2340 gives 540x1170; get()
        // blocks until Glide delivers the bitmap.
        int width = DensityUtil.getWith(activity.mContext) / 2;
        int height = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            emitter.onNext(Glide.with(activity.mContext).asBitmap().load(ImageUtils.getBitmap(PicNineActivity.sNinePath)).submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            activity.mDataBinding.ivPhoto.setImageBitmap(bitmap);
            activity.mDataBinding.ivPhoto.setDisplayType(DisplayType.FIT_TO_SCREEN);
            activity.mDataBinding.ivPhoto.setScaleEnabled(false);
            // post queues the runnable on the view's message queue, so it runs after the calls
            // above rather than during them.
            activity.mDataBinding.ivPhoto.post(new TaskRunnable(this, 11));
        }
    }
}
