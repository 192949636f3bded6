/*
 * Once permission is granted, sets ChooseAlbumActivity's statics for a second photo pick from the
 * background screen and opens the picker for a result under request code 220. The type 17 and
 * sHasAgain pair is what BackClickListener checks in order to clear sHasAgain when the user backs
 * out.
 */
package app.listener;

import android.content.Intent;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.PicBackgroundActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class PicBackgroundPermissionCallback extends StkPermissionHelper.ACallback {
    public final PicBackgroundActivity activity;

    public PicBackgroundPermissionCallback(PicBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        ChooseAlbumActivity.sEnterType = 17;
        ChooseAlbumActivity.sHasPhotoType = true;
        ChooseAlbumActivity.hasPermission = true;
        ChooseAlbumActivity.sHasAgain = true;
        activity.startActivityForResult(new Intent(activity.mContext, ChooseAlbumActivity.class), 220);
    }
}
