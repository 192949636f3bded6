/*
 * Loads the device's photos or videos for the album picker and then shows exactly one of the list,
 * an empty view or a no-permission view. doBackground runs off the UI thread, which is why its
 * title changes go through runOnUiThread, and it emits one list that accept consumes. Whether
 * photos or videos are loaded is read from the static ChooseAlbumActivity flags that the
 * permission callbacks set before starting the picker.
 */
package app.listener;

import android.view.View;

import app.ads.MediaLoader;

import flc.ast.R;
import flc.ast.activity.ChooseAlbumActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class ChooseAlbumLoadCallback implements RxUtil.Callback {
    public final ChooseAlbumActivity activity;

    public ChooseAlbumLoadCallback(ChooseAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        List list = (List) result;
        // When hasPermission is false, the loaded list is ignored and only the no-permission view
        // is shown.
        if (ChooseAlbumActivity.hasPermission) {
            activity.mDataBinding.noPermissionView.setVisibility(View.GONE);
            if (list.size() != 0) {
                activity.mDataBinding.albumList.setVisibility(View.VISIBLE);
                activity.mDataBinding.emptyView.setVisibility(View.GONE);
                // New items are appended to the activity's existing list, and that same list is
                // then handed to the adapter as its data.
                ChooseAlbumActivity.getSelectMediaEntityList(activity).addAll(list);
                ChooseAlbumActivity.getPhoneAlbumAdapter(activity).setNewInstance(ChooseAlbumActivity.getSelectMediaEntityList(activity));
                return;
            }
            activity.mDataBinding.albumList.setVisibility(View.GONE);
            activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        activity.mDataBinding.emptyView.setVisibility(View.GONE);
        activity.mDataBinding.albumList.setVisibility(View.GONE);
        activity.mDataBinding.noPermissionView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList mediaList;
        if (ChooseAlbumActivity.sHasPhotoType) {
            activity.runOnUiThread(() -> activity.mDataBinding.titleText.setText(R.string.choose_photo_title));
            // Type 1 asks MediaLoader for photos; type 2 in the other branch asks for videos.
            mediaList = MediaLoader.loadMedia(activity.mContext, 1);
        } else {
            activity.runOnUiThread(() -> activity.mDataBinding.titleText.setText(R.string.choose_video_title));
            mediaList = MediaLoader.loadMedia(activity.mContext, 2);
        }
        // A single onNext, so accept receives the whole list at once.
        observableEmitter.onNext(mediaList);
    }
}
