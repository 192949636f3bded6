package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.PicParameterActivity;
import flc.ast.databinding.ActivityPicParameterBinding;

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
        emitter.onNext(ImageUtils.view2Bitmap(((ActivityPicParameterBinding) activity.mDataBinding).imageContainer));
    }

    @Override
    public void accept(Object obj) {
        PicParameterActivity picParameterActivity = activity;
        Bitmap bitmap = (Bitmap) obj;
        // Non-null shows the success message, then dismisses. Null dismisses first, then shows the
        // other message.
        if (bitmap != null) {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            ImageUtils.save2Album(bitmap, compressFormat);
            ToastUtils.showShort(2131755821);
            picParameterActivity.dismissDialog();
            return;
        }
        picParameterActivity.dismissDialog();
        ToastUtils.showShort(2131755200);
    }
}
