/*
 * Once permission is granted, primes ChooseAlbumActivity's static state for a fresh video pick and
 * opens it from MoreActivity. It differs from the photo callback only in setting sHasPhotoType to
 * false, which makes the picker load media type 2. Every field must be set before startActivity.
 */
package app.listener;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.MoreActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ChooseAlbumVideoPermissionCallback extends StkPermissionHelper.ACallback {
    public final int enterType;
    public final MoreActivity activity;

    public ChooseAlbumVideoPermissionCallback(MoreActivity moreActivity, int enterType) {
        this.activity = moreActivity;
        this.enterType = enterType;
    }

    @Override
    public void onGranted() {
        ChooseAlbumActivity.hasPermission = true;
        ChooseAlbumActivity.sEnterType = this.enterType;
        ChooseAlbumActivity.sHasPhotoType = false;
        ChooseAlbumActivity.sHasAgain = false;
        ChooseAlbumActivity.sBorderPos = 0;
        ChooseAlbumActivity.sBackgroundPos = 0;
        this.activity.startActivity(ChooseAlbumActivity.class);
    }
}
