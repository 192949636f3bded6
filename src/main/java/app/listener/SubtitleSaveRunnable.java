/*
 * Reports the end of a subtitle export to VideoSubtitleActivity. Mode 0 closes the dialog, copies
 * the exported video whose path is in the ActionCallback's payload to public storage, and toasts
 * success. Every other mode toasts failure and closes the dialog.
 */
package app.listener;

import com.blankj.utilcode.util.ToastUtils;

import app.callback.ActionCallback;

import flc.ast.R;
import flc.ast.activity.VideoSubtitleActivity;

import stark.common.basic.utils.FileP2pUtil;

public final class SubtitleSaveRunnable implements Runnable {
    public final int mode;
    public final ActionCallback callback;

    public SubtitleSaveRunnable(ActionCallback actionCallback, int mode) {
        this.mode = mode;
        this.callback = actionCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VideoSubtitleActivity activity = (VideoSubtitleActivity) this.callback.target;
                activity.dismissDialog();
                // payload must be the String path of the finished video; anything else throws
                // ClassCastException here.
                FileP2pUtil.copyPrivateVideoToPublic(activity.mContext, (String) this.callback.payload);
                ToastUtils.showShort(R.string.save_success);
                return;

            default:
                ToastUtils.showShort(R.string.video_subtitle_fail);
                ((VideoSubtitleActivity) this.callback.target).dismissDialog();
                return;
        }
    }
}
