/*
 * Saves the border editor's rlContainer layout as an image in the device album. doBackground
 * renders the view into a Bitmap and emits it. accept writes it as a PNG and shows a saved toast,
 * or shows a failure toast when the bitmap is null. The activity's dialog is dismissed in both
 * cases.
 */
package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.activity.PicBorderActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicBorderSaveCallback implements RxUtil.Callback {
    public final PicBorderActivity activity;

    public PicBorderSaveCallback(PicBorderActivity picBorderActivity) {
        this.activity = picBorderActivity;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // Null is the only failure signal checked here; any non-null bitmap is saved.
        if (bitmap != null) {
            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
            ToastUtils.showShort(R.string.pic_saved);
            activity.dismissDialog();
            return;
        }
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_fail);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(ImageUtils.view2Bitmap(this.activity.mDataBinding.rlContainer));
    }
}
