package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;


import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.TimerTask;

/**
 * Runs on the java.util.Timer's own thread, not the main thread. It passes ImageUtils.view2Bitmap of imageContainer
 * to the emitter that is waiting, then completes it.
 */
public final class DelayedCaptureTask extends TimerTask
{
    public final PicFontSaveCallback callback;
    public final ObservableEmitter emitter;

    public DelayedCaptureTask(PicFontSaveCallback picFontSaveCallback, ObservableEmitter observableEmitter) {
        this.callback = picFontSaveCallback;
        this.emitter = observableEmitter;
    }

    @Override
    public void run() {
        Bitmap bitmap = ImageUtils.view2Bitmap(callback.host.activity.mDataBinding.imageContainer);
        emitter.onNext(bitmap);
        emitter.onComplete();
    }
}
