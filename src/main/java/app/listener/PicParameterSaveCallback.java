package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.V_2;
import com.blankj.utilcode.util.i_2;

import flc.ast.activity.PicParameterActivity;
import flc.ast.databinding.ActivityPicParameterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Saves i_2.L of imageContainer through i_2.H. The dialog is dismissed whether or not a bitmap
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
        emitter.onNext(i_2.L(((ActivityPicParameterBinding) activity.mDataBinding).imageContainer));
    }

    @Override
    public void accept(Object obj) {
        PicParameterActivity picParameterActivity = activity;
        Bitmap bitmap = (Bitmap) obj;
        // Non-null shows the success message, then dismisses. Null dismisses first, then shows the
        // other message.
        if (bitmap != null) {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            i_2.H(bitmap);
            V_2.c(2131755821);
            picParameterActivity.dismissDialog();
            return;
        }
        picParameterActivity.dismissDialog();
        V_2.c(2131755200);
    }
}
