package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.PicBackgroundActivity;
import flc.ast.databinding.ActivityPicBackgroundBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Captures the background editor's contentLayout as a bitmap in doBackground and saves it in
 * accept. The dialog is dismissed on both the success and the null path.
 */
public final class PicBackgroundSaveCallback implements RxUtil.Callback {
    public final PicBackgroundActivity activity;

    public PicBackgroundSaveCallback(PicBackgroundActivity picBackgroundActivity) {
        this.activity = picBackgroundActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PicBackgroundActivity picBackgroundActivity = this.activity;
        if (bitmap != null) {
            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
            ToastUtils.showShort(2131755821);
            picBackgroundActivity.dismissDialog();
            return;
        }
        picBackgroundActivity.dismissDialog();
        ToastUtils.showShort(2131755200);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Only contentLayout is captured, so content outside that view is not part of the saved
        // image.
        observableEmitter.onNext(ImageUtils.view2Bitmap(((ActivityPicBackgroundBinding) this.activity.mDataBinding).contentLayout));
    }
}
