package app.listener;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;

import app.dispatch.TaskRunnable;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase.DisplayType;

import flc.ast.activity.PicNineActivity;
import flc.ast.databinding.ActivityPicNineBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Loads the image at sNinePath into imageViewTouch. It then queues TaskRunnable with code 11 on
 * that view, so the code runs after these settings are applied.
 */
public final class PicNineLoadCallback implements RxUtil.Callback
{
    public final PicNineActivity activity;

    public PicNineLoadCallback(PicNineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        PicNineActivity picNineActivity = activity;
        // The request is bounded to half the screen in each dimension, e.g. 1080x2340 asks for
        // 540x1170.
        int with = DensityUtil.getWith(picNineActivity.mContext) / 2;
        int height = DensityUtil.getHeight(picNineActivity.mContext) / 2;
        try {
            // get() blocks until Glide finishes, so this must not run on the main thread.
            emitter.onNext((Bitmap) Glide.with((Context) picNineActivity.mContext).asBitmap().load(ImageUtils.getBitmap(PicNineActivity.sNinePath)).submit(with, height).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        if (bitmap != null) {
            // With fit-to-screen and scaling disabled, the image matrix stays fixed.
            // PicNineSplitCallback reads that matrix to map the crop frame.
            PicNineActivity picNineActivity = activity;
            ((ActivityPicNineBinding) picNineActivity.mDataBinding).ivPhoto.setImageBitmap(bitmap);
            ((ActivityPicNineBinding) picNineActivity.mDataBinding).ivPhoto.setDisplayType(DisplayType.FIT_TO_SCREEN);
            ((ActivityPicNineBinding) picNineActivity.mDataBinding).ivPhoto.setScaleEnabled(false);
            ((ActivityPicNineBinding) picNineActivity.mDataBinding).ivPhoto.post(new TaskRunnable(this, 11));
        }
    }
}
