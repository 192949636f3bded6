package app.listener;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.PicBorderActivity;
import flc.ast.databinding.ActivityPicBorderBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Captures the border editor's layoutRight as a bitmap and saves it in accept. The dialog is
 * dismissed whether or not a bitmap arrived.
 */
public final class PicBorderSaveCallback implements RxUtil.Callback {
    public final PicBorderActivity activity;

    public PicBorderSaveCallback(PicBorderActivity picBorderActivity) {
        this.activity = picBorderActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PicBorderActivity picBorderActivity = this.activity;
        if (bitmap != null) {
            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
            ToastUtils.showShort(2131755821);
            picBorderActivity.dismissDialog();
            return;
        }
        picBorderActivity.dismissDialog();
        ToastUtils.showShort(2131755200);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Only layoutRight is captured, so views outside it do not appear in the result.
        Bitmap bitmap = ImageUtils.view2Bitmap(((ActivityPicBorderBinding) this.activity.mDataBinding).layoutRight);
        observableEmitter.onNext(bitmap);
    }
}
