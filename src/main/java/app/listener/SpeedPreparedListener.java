/*
 * Player-ready handler for VideoSpeedActivity. Kind 0 sizes the seek bar to the clip; any other
 * kind applies the chosen speed, then starts playback and its timer.
 */
package app.listener;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import flc.ast.R;
import flc.ast.activity.VideoSpeedActivity;

public final class SpeedPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final VideoSpeedActivity activity;

    public SpeedPreparedListener(VideoSpeedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                // Seek bar units are milliseconds, so a 12-second clip gets max 12000 and starts
                // at the player's current position.
                activity.mDataBinding.seekBar.setMax(mediaPlayer.getDuration());
                activity.mDataBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                return;
            default:
                // The speed is set on the prepared player before the video view starts. PlaybackParams
                // needs API level 23.
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(VideoSpeedActivity.getSpeed(activity));
                mediaPlayer.setPlaybackParams(playbackParams);
                activity.mDataBinding.ivPlay.setImageResource(R.drawable.icon_bfz);
                activity.mDataBinding.videoView.start();
                // The playback timer starts after videoView.start(), by which point the speed is
                // already applied.
                VideoSpeedActivity.startPlaybackTimer(activity);
                return;
        }
    }
}
