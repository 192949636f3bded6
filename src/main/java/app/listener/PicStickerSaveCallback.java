/*
 * Saves the sticker composition of PicStickerActivity: doBackground captures contentLayout as a
 * bitmap, and accept saves a non-null one to the album as PNG with a pic_saved toast or shows
 * save_fail.
 */
package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.activity.PicStickerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Saves ImageUtils.view2Bitmap of contentLayout through ImageUtils.save2Album. The dialog is dismissed whether the bitmap is null
 * or not.
 */
public final class PicStickerSaveCallback implements RxUtil.Callback
{
    public final PicStickerActivity activity;

    public PicStickerSaveCallback(PicStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(ImageUtils.view2Bitmap(activity.mDataBinding.contentLayout));
    }

    @Override
    public void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // The success toast appears before dismissDialog; the failure path dismisses first and
        // writes nothing to the album.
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
