/*
 * Applies one numbered PhotoProcessing filter to a mutable copy of the activity's current bitmap
 * in doBackground. accept then stores the filtered bitmap on the activity and shows it in ivPhoto.
 * The current bitmap itself is not passed to applyFilter, so choosing another filter starts again
 * from the same source rather than stacking effects.
 */
package app.listener;

import android.graphics.Bitmap;

import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.activity.PicFilterActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicFilterApplyCallback implements RxUtil.Callback {
    public final int filterType;
    public final PicFilterActivity activity;

    public PicFilterApplyCallback(PicFilterActivity picFilterActivity, int filterType) {
        this.activity = picFilterActivity;
        this.filterType = filterType;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // The dialog is dismissed before the null check, so it closes even when no usable bitmap
        // arrives.
        activity.dismissDialog();
        if (bitmap != null) {
            PicFilterActivity.setFilterBitmap(activity, bitmap);
            activity.mDataBinding.ivPhoto.setImageBitmap(PicFilterActivity.getFilterBitmap(activity));
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // copy with ARGB_8888 and mutable set to true gives applyFilter a bitmap it can write
        // pixels into.
        Bitmap copy = Bitmap.createBitmap(PicFilterActivity.getCurrentBitmap(this.activity).copy(Bitmap.Config.ARGB_8888, true));
        PhotoProcessing.applyFilter(copy, this.filterType);
        observableEmitter.onNext(copy);
    }
}
