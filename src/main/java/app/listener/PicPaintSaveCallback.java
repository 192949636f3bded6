/*
 * Saves the painted result of PicPaintActivity: doBackground emits a bitmap of imageContainer and
 * accept writes it to the album as PNG and reports the outcome with a toast.
 */
package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.activity.PicPaintActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Saves ImageUtils.view2Bitmap of imageContainer through ImageUtils.save2Album. The dialog is dismissed on both branches.
 */
public final class PicPaintSaveCallback implements RxUtil.Callback
{
    public final PicPaintActivity activity;

    public PicPaintSaveCallback(PicPaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(ImageUtils.view2Bitmap(activity.mDataBinding.imageContainer));
    }

    @Override
    public void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // On success the toast comes before dismissDialog; on a null bitmap the dismiss comes
        // first and the save is skipped.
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
