package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.activity.PicFontActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Timer;

import stark.common.basic.utils.RxUtil;

/**
 * Save flow for PicFontActivity. The emission goes out from a Timer task, and accept dismisses the
 * dialog on both branches.
 */
public final class PicFontSaveCallback implements RxUtil.Callback
{
    public final PicFontSaveRunnable host;

    public PicFontSaveCallback(PicFontSaveRunnable picFontSaveRunnable) {
        this.host = picFontSaveRunnable;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // Capture the view on a timer thread after 500 ms; the timer is cancelled, and its thread
        // ends, once the capture completes the emitter.
        Timer timer = new Timer();
        emitter.setCancellable(timer::cancel);
        timer.schedule(new DelayedCaptureTask(this, emitter), 500);
    }

    @Override
    public void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        PicFontActivity activity = host.activity;
        // A non-null bitmap goes to ImageUtils.save2Album and shows one message. Null skips ImageUtils.save2Album and shows the
        // other. Both branches dismiss the dialog first.
        if (bitmap != null) {
            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
            activity.dismissDialog();
            ToastUtils.showShort(R.string.saved_to_album);
            return;
        }
        activity.dismissDialog();
        ToastUtils.showShort(R.string.text_save_fail);
    }
}
