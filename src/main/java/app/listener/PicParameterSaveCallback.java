/*
 * Saves the edited image of PicParameterActivity: doBackground captures imageContainer as a
 * bitmap, and accept writes a non-null one to the album as PNG with a pic_saved toast or shows
 * save_fail.
 */
package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.activity.PicParameterActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Saves ImageUtils.view2Bitmap of imageContainer through ImageUtils.save2Album. The dialog is dismissed whether or not a bitmap
 * arrives.
 */
public final class PicParameterSaveCallback implements RxUtil.Callback
{
    public final PicParameterActivity activity;

    public PicParameterSaveCallback(PicParameterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(ImageUtils.view2Bitmap(activity.mDataBinding.imageContainer));
    }

    @Override
    public void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // Order differs by branch: the success toast is shown before dismissDialog, while the
        // failure path dismisses first.
        if (bitmap != null) {
            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
            ToastUtils.showShort(R.string.pic_saved);
            activity.dismissDialog();
            return;
        }
        activity.dismissDialog();
        ToastUtils.showShort(R.string.save_fail);
    }
}
