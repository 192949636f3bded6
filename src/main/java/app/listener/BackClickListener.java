/*
 * Turns a toolbar back click into the right back action for whichever screen or fragment created
 * it. One integer mode picks the branch, and the stored target is cast to that branch's type. The
 * creator must pair each mode with a target of the matching type, because onClick casts without
 * checking and a mismatch throws ClassCastException at click time. Modes 0 to 22 end in
 * onBackPressed on an activity. Modes 23 to 25 ask the hosting PictureSelectActivity to refresh
 * positions, and every other value toggles playback on a VideoPlayFragment.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;
import com.stark.ve.VideoPlayFragment;

import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.activity.PicBackgroundActivity;
import flc.ast.activity.PicBorderActivity;
import flc.ast.activity.PicClipsActivity;
import flc.ast.activity.PicFilterActivity;
import flc.ast.activity.PicFontActivity;
import flc.ast.activity.PicNineActivity;
import flc.ast.activity.PicPaintActivity;
import flc.ast.activity.PicParameterActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.activity.PicSplitActivity;
import flc.ast.activity.PicStickerActivity;
import flc.ast.activity.SettingActivity;
import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoMergeActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoSubtitleActivity;

public final class BackClickListener implements View.OnClickListener {
    /**
     * Branch selector, fixed at construction, so a given listener instance does the same thing on
     * every click.
     */
    public final int mode;
    /**
     * Held as Object so one class can serve all screens; its runtime type has to match the branch
     * chosen by mode.
     */
    public final Object target;

    public BackClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Enter type 17 with sHasAgain set is the state PicBackgroundPermissionCallback
                // leaves when the background screen opens the picker for a second pick. The flag
                // is static, so clearing it here keeps it from carrying over into the next time
                // the picker is opened.
                if (ChooseAlbumActivity.sEnterType == 17 && ChooseAlbumActivity.sHasAgain) {
                    ChooseAlbumActivity.sHasAgain = false;
                }
                ((ChooseAlbumActivity) this.target).onBackPressed();
                return;
            case 1:
                ((MoreActivity) this.target).onBackPressed();
                return;
            case 2:
                ((PicBackgroundActivity) this.target).onBackPressed();
                return;
            case 3:
                ((PicBorderActivity) this.target).onBackPressed();
                return;
            case 4:
                ((PicClipsActivity) this.target).onBackPressed();
                return;
            case 5:
                ((PicFilterActivity) this.target).onBackPressed();
                return;
            case 6:
                ((PicFontActivity) this.target).onBackPressed();
                return;
            case 7:
                ((PicNineActivity) this.target).onBackPressed();
                return;
            case 8:
                ((PicPaintActivity) this.target).onBackPressed();
                return;
            case 9:
                ((PicParameterActivity) this.target).onBackPressed();
                return;
            case 10:
                ((PicPreviewActivity) this.target).onBackPressed();
                return;
            case 11:
                ((PicSplitActivity) this.target).onBackPressed();
                return;
            case 12:
                ((PicStickerActivity) this.target).onBackPressed();
                return;
            case 13:
                ((SettingActivity) this.target).onBackPressed();
                return;
            case 14:
                ((VideoBackPlayActivity) this.target).onBackPressed();
                return;
            case 15:
                ((VideoClipsActivity) this.target).onBackPressed();
                return;
            case 16:
                ((VideoFilterActivity) this.target).onBackPressed();
                return;
            case 17:
                VideoMergeActivity videoMergeActivity = (VideoMergeActivity) this.target;
                // The result is set before onBackPressed because a result set after the activity
                // finishes does not reach the caller.
                videoMergeActivity.setResult(Activity.RESULT_OK);
                videoMergeActivity.onBackPressed();
                return;
            case 18:
                ((VideoPreviewActivity) this.target).onBackPressed();
                return;
            case 19:
                ((VideoRotateActivity) this.target).onBackPressed();
                return;
            case 20:
                ((VideoSpeedActivity) this.target).onBackPressed();
                return;
            case 21:
                ((VideoStickerActivity) this.target).onBackPressed();
                return;
            case 22:
                ((VideoSubtitleActivity) this.target).onBackPressed();
                return;
            case 23:
                ((PictureSelectActivity) ((SelectAllFragment) this.target).getActivity()).refreshAllPosition();
                return;
            case 24:
                ((PictureSelectActivity) ((SelectPhotoFragment) this.target).getActivity()).refreshAllPosition();
                return;
            case 25:
                ((PictureSelectActivity) ((SelectVideoFragment) this.target).getActivity()).refreshAllPosition();
                return;
            default:
                // Reached by any mode above 25 and by negative modes; each click pauses the
                // fragment if it is playing and starts it otherwise.
                VideoPlayFragment videoPlayFragment = (VideoPlayFragment) this.target;
                if (videoPlayFragment.isPlaying()) {
                    videoPlayFragment.pause();
                } else {
                    videoPlayFragment.play();
                }
                return;
        }
    }
}
