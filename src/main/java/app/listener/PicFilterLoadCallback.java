package app.listener;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import flc.ast.activity.PicFilterActivity;
import flc.ast.databinding.ActivityPicFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Shows the activity's current bitmap in imageView, requested at half the screen width and height.
 * A null bitmap leaves the view unchanged.
 */
public final class PicFilterLoadCallback implements RxUtil.Callback {
    public final PicFilterActivity activity;

    public PicFilterLoadCallback(PicFilterActivity picFilterActivity) {
        this.activity = picFilterActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            ((ActivityPicFilterBinding) this.activity.mDataBinding).ivPhoto.setImageBitmap(bitmap);
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicFilterActivity picFilterActivity = this.activity;
        int i2 = DensityUtil.getWith(picFilterActivity.mContext) / 2;
        int i3 = DensityUtil.getHeight(picFilterActivity.mContext) / 2;
        // get() blocks until the load completes, so it needs a background thread. A failure or
        // interruption is only logged; nothing is emitted and accept does not run.
        try {
            observableEmitter.onNext((Bitmap) Glide.with((Context) picFilterActivity.mContext).asBitmap().load(PicFilterActivity.getCurrentBitmap(picFilterActivity)).submit(i2, i3).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
