/*
 * Sets up a screen once its player is ready, chosen by kind: 0 back-play, 1 clips, 2 filter, 3
 * merge, 4 preview, 5 rotate, 6 sticker, 7 subtitle, and any other value the audio player. The
 * video branches size their seek bar to the clip and set it to the current position; sticker and
 * subtitle also store the video's pixel size. Only the audio branch starts playback; the video
 * branches never call start here.
 */
package app.listener;

import android.media.MediaPlayer;

import com.stark.ve.audio.AudioPlayerActivity;

import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoMergeActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoSubtitleActivity;

import stark.common.basic.base.BaseNoModelActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * The numbering differs from VideoCompletionListener, where 6 is speed and sticker and
     * subtitle are 7 and 8.
     */
    public final int kind;
    public final BaseNoModelActivity activity;

    public VideoPreparedListener(BaseNoModelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                VideoBackPlayActivity videoBackPlayActivity = (VideoBackPlayActivity) this.activity;
                // Duration and position are in milliseconds, so a 90-second video gives max 90000.
                // MediaPlayer.getDuration returns -1 when no duration is available.
                videoBackPlayActivity.mDataBinding.seekBar.setMax(mediaPlayer.getDuration());
                videoBackPlayActivity.mDataBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                return;
            case 1:
                VideoClipsActivity videoClipsActivity = (VideoClipsActivity) this.activity;
                videoClipsActivity.mDataBinding.seekBar.setMax(mediaPlayer.getDuration());
                videoClipsActivity.mDataBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                return;
            case 2:
                VideoFilterActivity videoFilterActivity = (VideoFilterActivity) this.activity;
                videoFilterActivity.mDataBinding.seekBar.setMax(mediaPlayer.getDuration());
                videoFilterActivity.mDataBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                return;
            case 3:
                VideoMergeActivity videoMergeActivity = (VideoMergeActivity) this.activity;
                videoMergeActivity.mDataBinding.seekBar.setMax(mediaPlayer.getDuration());
                videoMergeActivity.mDataBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                return;
            case 4:
                VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) this.activity;
                videoPreviewActivity.mDataBinding.seekBar.setMax(mediaPlayer.getDuration());
                videoPreviewActivity.mDataBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                return;
            case 5:
                VideoRotateActivity videoRotateActivity = (VideoRotateActivity) this.activity;
                videoRotateActivity.mDataBinding.seekBar.setMax(mediaPlayer.getDuration());
                videoRotateActivity.mDataBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                return;
            case 6:
                VideoStickerActivity videoStickerActivity = (VideoStickerActivity) this.activity;
                videoStickerActivity.mDataBinding.seekBar.setMax(mediaPlayer.getDuration());
                videoStickerActivity.mDataBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                // Only sticker and subtitle pass the video's pixel size to their activity, height
                // first and then width. For example, a portrait clip gives 1920 and 1080.
                VideoStickerActivity.setVideoHeight(videoStickerActivity, mediaPlayer.getVideoHeight());
                VideoStickerActivity.setVideoWidth(videoStickerActivity, mediaPlayer.getVideoWidth());
                return;
            case 7:
                VideoSubtitleActivity videoSubtitleActivity = (VideoSubtitleActivity) this.activity;
                videoSubtitleActivity.mDataBinding.seekBar.setMax(mediaPlayer.getDuration());
                videoSubtitleActivity.mDataBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                VideoSubtitleActivity.setVideoHeight(videoSubtitleActivity, mediaPlayer.getVideoHeight());
                VideoSubtitleActivity.setVideoWidth(videoSubtitleActivity, mediaPlayer.getVideoWidth());
                return;
            default:
                // The player is started before playStateChange(true), so the audio screen is told
                // it is playing only after playback has begun.
                mediaPlayer.start();
                ((AudioPlayerActivity) this.activity).playStateChange(true);
                return;
        }
    }
}
