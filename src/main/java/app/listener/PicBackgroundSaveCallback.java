/*
 * Saves the background editor's composed layout as an image in the device album. doBackground
 * renders contentLayout into a Bitmap and emits it. accept then either writes it and shows a saved
 * toast, or shows a failure toast when the bitmap is null. Both outcomes dismiss the activity's
 * dialog.
 */
package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.activity.PicBackgroundActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicBackgroundSaveCallback implements RxUtil.Callback {
    public final PicBackgroundActivity activity;

    public PicBackgroundSaveCallback(PicBackgroundActivity picBackgroundActivity) {
        this.activity = picBackgroundActivity;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // A null bitmap from view2Bitmap takes the failure path. Otherwise the image is written as
        // PNG, which keeps any transparent pixels of the layout.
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
        observableEmitter.onNext(ImageUtils.view2Bitmap(this.activity.mDataBinding.contentLayout));
    }
}
