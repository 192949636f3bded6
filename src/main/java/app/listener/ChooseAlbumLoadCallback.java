package app.listener;

import app.ads.MediaLoader;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.databinding.ActivityChooseAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Loads photos or videos for ChooseAlbumActivity, then shows exactly one of three views: the album
 * list, the empty view or the no-permission view.
 */
public final class ChooseAlbumLoadCallback implements RxUtil.Callback {
    public final ChooseAlbumActivity activity;

    public ChooseAlbumLoadCallback(ChooseAlbumActivity chooseAlbumActivity) {
        this.activity = chooseAlbumActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        // Permission comes from a static flag that a permission callback sets before starting the
        // activity. It is not re-checked here.
        boolean hasPermission = ChooseAlbumActivity.hasPermission;
        ChooseAlbumActivity chooseAlbumActivity = this.activity;
        if (hasPermission) {
            ((ActivityChooseAlbumBinding) chooseAlbumActivity.mDataBinding).noPermissionView.setVisibility(8);
            if (list.size() != 0) {
                ((ActivityChooseAlbumBinding) chooseAlbumActivity.mDataBinding).albumList.setVisibility(0);
                ((ActivityChooseAlbumBinding) chooseAlbumActivity.mDataBinding).emptyView.setVisibility(8);
                // addAll appends, so entries already in the list stay. The adapter is then handed
                // that same list.
                ChooseAlbumActivity.getSelectMediaEntityList(chooseAlbumActivity).addAll(list);
                ChooseAlbumActivity.getPhoneAlbumAdapter(chooseAlbumActivity).setNewInstance(ChooseAlbumActivity.getSelectMediaEntityList(chooseAlbumActivity));
                return;
            }
            ((ActivityChooseAlbumBinding) chooseAlbumActivity.mDataBinding).albumList.setVisibility(8);
            ((ActivityChooseAlbumBinding) chooseAlbumActivity.mDataBinding).emptyView.setVisibility(0);
            return;
        }
        ((ActivityChooseAlbumBinding) chooseAlbumActivity.mDataBinding).emptyView.setVisibility(8);
        ((ActivityChooseAlbumBinding) chooseAlbumActivity.mDataBinding).albumList.setVisibility(8);
        ((ActivityChooseAlbumBinding) chooseAlbumActivity.mDataBinding).noPermissionView.setVisibility(0);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList arrayList;
        boolean hasPhotoType = ChooseAlbumActivity.sHasPhotoType;
        ChooseAlbumActivity chooseAlbumActivity = this.activity;
        // sHasPhotoType sets both the title and the media kind: 1 is passed for photos, 2 for
        // videos.
        if (hasPhotoType) {
            chooseAlbumActivity.runOnUiThread(() -> ((ActivityChooseAlbumBinding) chooseAlbumActivity.mDataBinding).titleText.setText(2131755038));
            arrayList = MediaLoader.loadMedia(chooseAlbumActivity.mContext, 1);
        } else {
            chooseAlbumActivity.runOnUiThread(() -> ((ActivityChooseAlbumBinding) chooseAlbumActivity.mDataBinding).titleText.setText(2131755968));
            arrayList = MediaLoader.loadMedia(chooseAlbumActivity.mContext, 2);
        }
        // The whole list goes out as a single emission, so accept runs once with it.
        observableEmitter.onNext(arrayList);
    }
}
