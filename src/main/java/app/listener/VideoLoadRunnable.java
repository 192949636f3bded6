/*
 * Finishes a filter job on VideoFilterActivity. Kind 0 handles success by playing the filtered
 * file whose path is the callback's payload; any other kind reports failure with a toast. Both
 * branches take the activity from the callback's target and dismiss its dialog.
 */
package app.listener;

import android.widget.Toast;

import app.callback.ActionCallback;

import flc.ast.R;
import flc.ast.activity.VideoFilterActivity;

public final class VideoLoadRunnable implements Runnable {
    public final int kind;
    public final ActionCallback task;

    public VideoLoadRunnable(ActionCallback callback, int kind) {
        this.kind = kind;
        this.task = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoFilterActivity videoFilterActivity = (VideoFilterActivity) this.task.target;
                VideoFilterActivity.getDialog(videoFilterActivity).dismiss();
                // On success the payload must be a String path. It is stored as the result and
                // loaded into the video view before playback and the timer start.
                String path = (String) this.task.payload;
                VideoFilterActivity.setResultPath(videoFilterActivity, path);
                videoFilterActivity.mDataBinding.videoView.setVideoPath(path);
                videoFilterActivity.mDataBinding.ivPlay.setImageResource(R.drawable.icon_bfz);
                videoFilterActivity.mDataBinding.videoView.start();
                VideoFilterActivity.startPlaybackTimer(videoFilterActivity);
                return;
            default:
                VideoFilterActivity failedActivity = (VideoFilterActivity) this.task.target;
                // The dialog is dismissed on failure too, so it never stays open.
                Toast.makeText(failedActivity.mContext, failedActivity.getString(R.string.video_filter_fail), Toast.LENGTH_SHORT).show();
                VideoFilterActivity.getDialog(failedActivity).dismiss();
                return;
        }
    }
}
