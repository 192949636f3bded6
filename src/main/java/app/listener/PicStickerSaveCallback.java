package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.PicStickerActivity;
import flc.ast.databinding.ActivityPicStickerBinding;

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
        PicStickerActivity picStickerActivity = activity;
        emitter.onNext(ImageUtils.view2Bitmap(((ActivityPicStickerBinding) picStickerActivity.mDataBinding).contentLayout));
    }

    @Override
    public void accept(Object o) {
        PicStickerActivity picStickerActivity = activity;
        Bitmap bitmap = (Bitmap) o;
        // Success shows its message before dismissing. Null dismisses first, then shows the other
        // message.
        if (bitmap != null) {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            ImageUtils.save2Album(bitmap, compressFormat);
            ToastUtils.showShort(2131755821);
            picStickerActivity.dismissDialog();
            return;
        }
        picStickerActivity.dismissDialog();
        ToastUtils.showShort(2131755200);
    }
}
