package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.V_2;
import com.blankj.utilcode.util.i_2;

import flc.ast.activity.PicStickerActivity;
import flc.ast.databinding.ActivityPicStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Saves i_2.L of contentLayout through i_2.H. The dialog is dismissed whether the bitmap is null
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
        emitter.onNext(i_2.L(((ActivityPicStickerBinding) picStickerActivity.mDataBinding).contentLayout));
    }

    @Override
    public void accept(Object o) {
        PicStickerActivity picStickerActivity = activity;
        Bitmap bitmap = (Bitmap) o;
        // Success shows its message before dismissing. Null dismisses first, then shows the other
        // message.
        if (bitmap != null) {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            i_2.H(bitmap);
            V_2.c(2131755821);
            picStickerActivity.dismissDialog();
            return;
        }
        picStickerActivity.dismissDialog();
        V_2.c(2131755200);
    }
}
