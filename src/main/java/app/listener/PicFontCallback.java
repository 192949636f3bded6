/*
 * Loads the image at PicFontActivity.sPicPath for the font screen: doBackground emits the decoded
 * bitmap, and accept stores it on the activity and shows it in ivPhoto.
 */
package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.PicFontActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Callback for RxUtil: doBackground emits ImageUtils.getBitmap of sPicPath and accept receives that value.
 */
public final class PicFontCallback implements RxUtil.Callback
{
    public final PicFontActivity activity;

    public PicFontCallback(PicFontActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(ImageUtils.getBitmap(PicFontActivity.sPicPath));
    }

    @Override
    public void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // A null result leaves both the stored bitmap and ivPhoto untouched; otherwise ivPhoto
        // shows the value read back through getTmpBitmap, not the local reference.
        if (bitmap != null) {
            PicFontActivity.setTmpBitmap(activity, bitmap);
            activity.mDataBinding.ivPhoto.setImageBitmap(PicFontActivity.getTmpBitmap(activity));
        }
    }
}
