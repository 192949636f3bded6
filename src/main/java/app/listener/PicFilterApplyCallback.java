package app.listener;

import android.graphics.Bitmap;

import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.activity.PicFilterActivity;
import flc.ast.databinding.ActivityPicFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Applies filterType to a copy of the current bitmap in the background, then stores and shows the
 * filtered result.
 */
public final class PicFilterApplyCallback implements RxUtil.Callback {
    public final int filterType;
    public final PicFilterActivity activity;

    public PicFilterApplyCallback(PicFilterActivity picFilterActivity, int filterType) {
        this.activity = picFilterActivity;
        this.filterType = filterType;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PicFilterActivity picFilterActivity = this.activity;
        // Dismissed before the null check, so the dialog closes even when no bitmap arrives.
        picFilterActivity.dismissDialog();
        if (bitmap != null) {
            PicFilterActivity.setFilterBitmap(picFilterActivity, bitmap);
            ((ActivityPicFilterBinding) picFilterActivity.mDataBinding).ivPhoto.setImageBitmap(PicFilterActivity.getFilterBitmap(picFilterActivity));
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The filter runs on an ARGB_8888 copy, so the current bitmap stays unfiltered and each
        // later filter starts from the same source.
        Bitmap copy = Bitmap.createBitmap(PicFilterActivity.getCurrentBitmap(this.activity).copy(Bitmap.Config.ARGB_8888, true));
        PhotoProcessing.applyFilter(copy, this.filterType);
        observableEmitter.onNext(copy);
    }
}
