package app.listener;

import android.widget.Toast;

import app.callback.ActionCallback;

import flc.ast.activity.VideoFilterActivity;
import flc.ast.databinding.ActivityVideoFilterBinding;

/**
 * Kind 0 handles a finished filter job and any other kind a failed one. task.target must be a
 * VideoFilterActivity, and for kind 0 task.payload must be the String path of the result.
 */
public final class VideoLoadRunnable implements Runnable {
    public final int kind;
    public final ActionCallback task;

    public VideoLoadRunnable(ActionCallback callback, int i) {
        this.kind = i;
        this.task = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoFilterActivity videoFilterActivity = (VideoFilterActivity) this.task.target;
                VideoFilterActivity.getDialog(videoFilterActivity).dismiss();
                // The new path is saved before the view loads it and before the timer starts.
                String str = (String) this.task.payload;
                VideoFilterActivity.setResultPath(videoFilterActivity, str);
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).videoView.setVideoPath(str);
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).ivPlay.setImageResource(2131230946);
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).videoView.start();
                VideoFilterActivity.startPlaybackTimer(videoFilterActivity);
                return;
            default:
                VideoFilterActivity failedActivity = (VideoFilterActivity) this.task.target;
                // Length 0 is Toast.LENGTH_SHORT; the dialog is dismissed on failure too, so it
                // never stays open.
                Toast.makeText(failedActivity.mContext, failedActivity.getString(2131755035), 0).show();
                VideoFilterActivity.getDialog(failedActivity).dismiss();
                return;
        }
    }
}
