package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.PicPaintActivity;
import flc.ast.databinding.ActivityPicPaintBinding;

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
        emitter.onNext(ImageUtils.view2Bitmap(((ActivityPicPaintBinding) activity.mDataBinding).imageContainer));
    }

    @Override
    public void accept(Object obj) {
        PicPaintActivity picPaintActivity = activity;
        Bitmap bitmap = (Bitmap) obj;
        // Non-null shows the success message, then dismisses. Null dismisses first, then shows the
        // other message.
        if (bitmap != null) {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            ImageUtils.save2Album(bitmap, compressFormat);
            ToastUtils.showShort(2131755821);
            picPaintActivity.dismissDialog();
            return;
        }
        picPaintActivity.dismissDialog();
        ToastUtils.showShort(2131755200);
    }
}
