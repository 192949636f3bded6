/*
 * Finishes a video sticker export on whichever thread runs it, with mode 0 meaning success and any
 * other mode meaning failure. Both branches take the activity from the ActionCallback's target. On
 * success it deletes the path held in payload, dismisses the dialog and toasts. It then copies the
 * activity's sticker output to public storage and empties the /appPrivateAlbum folder.
 */
package app.listener;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;

import app.callback.ActionCallback;

import flc.ast.R;
import flc.ast.activity.VideoStickerActivity;

import stark.common.basic.utils.FileP2pUtil;

public final class StickerSaveRunnable implements Runnable {
    public final int mode;
    public final ActionCallback callback;

    public StickerSaveRunnable(ActionCallback actionCallback, int mode) {
        this.mode = mode;
        this.callback = actionCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // payload must be a String path, or this cast throws ClassCastException.
                FileUtils.delete((String) this.callback.payload);
                VideoStickerActivity activity = (VideoStickerActivity) this.callback.target;
                activity.dismissDialog();
                ToastUtils.showShort(R.string.save_success);
                // The file copied comes from the activity's sticker path, not from payload, which
                // was deleted just above.
                FileP2pUtil.copyPrivateVideoToPublic(activity.mContext, VideoStickerActivity.getAddStickerPath(activity));
                FileUtils.deleteAllInDir(FileUtils.getFileByPath("/appPrivateAlbum"));
                return;
            default:
                // Every mode other than 0 reports failure with the sticker-fail message.
                VideoStickerActivity failedActivity = (VideoStickerActivity) this.callback.target;
                ToastUtils.showShort(failedActivity.getString(R.string.video_sticker_fail));
                failedActivity.dismissDialog();
                return;
        }
    }
}
