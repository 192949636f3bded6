package app.listener;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import flc.ast.activity.VideoSpeedActivity;
import flc.ast.databinding.ActivityVideoSpeedBinding;

/**
 * Kind 0 only syncs the seek bar; any other kind applies the chosen speed and starts playback.
 */
public final class SpeedPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final VideoSpeedActivity activity;

    public SpeedPreparedListener(VideoSpeedActivity videoSpeedActivity, int i) {
        this.kind = i;
        this.activity = videoSpeedActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                VideoSpeedActivity videoSpeedActivity = this.activity;
                ((ActivityVideoSpeedBinding) videoSpeedActivity.mDataBinding).seekBar.setMax(mediaPlayer.getDuration());
                ((ActivityVideoSpeedBinding) videoSpeedActivity.mDataBinding).seekBar.setProgress(mediaPlayer.getCurrentPosition());
                return;
            default:
                // The speed is set on the prepared player before view a starts. PlaybackParams
                // needs API level 23.
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                VideoSpeedActivity speedActivity = this.activity;
                playbackParams.setSpeed(VideoSpeedActivity.getSpeed(speedActivity));
                mediaPlayer.setPlaybackParams(playbackParams);
                ((ActivityVideoSpeedBinding) speedActivity.mDataBinding).ivPlay.setImageResource(2131230946);
                ((ActivityVideoSpeedBinding) speedActivity.mDataBinding).videoView.start();
                VideoSpeedActivity.startPlaybackTimer(speedActivity);
                return;
        }
    }
}
