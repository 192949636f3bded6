package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.V_2;
import com.blankj.utilcode.util.i_2;

import flc.ast.activity.PicPaintActivity;
import flc.ast.databinding.ActivityPicPaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Saves i_2.L of imageContainer through i_2.H. The dialog is dismissed on both branches.
 */
public final class PicPaintSaveCallback implements RxUtil.Callback
{
    public final PicPaintActivity activity;

    public PicPaintSaveCallback(PicPaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(i_2.L(((ActivityPicPaintBinding) activity.mDataBinding).imageContainer));
    }

    @Override
    public void accept(Object obj) {
        PicPaintActivity picPaintActivity = activity;
        Bitmap bitmap = (Bitmap) obj;
        // Non-null shows the success message, then dismisses. Null dismisses first, then shows the
        // other message.
        if (bitmap != null) {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            i_2.H(bitmap);
            V_2.c(2131755821);
            picPaintActivity.dismissDialog();
            return;
        }
        picPaintActivity.dismissDialog();
        V_2.c(2131755200);
    }
}
