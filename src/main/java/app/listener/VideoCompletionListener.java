/*
 * Resets a screen when its player reaches the end, chosen by kind: 0 back-play, 1 clips, 2 filter,
 * 3 merge, 4 preview, 5 rotate, 6 speed, 7 sticker, 8 subtitle, and any other value the audio
 * player. Each video branch follows the same steps: it writes the full duration into both time
 * labels, restores the play icon, seeks to 1 ms and stops that screen's periodic update. The
 * numbering differs from VideoPreparedListener, where sticker and subtitle are 6 and 7, so the
 * right kind depends on which listener class it is passed to.
 */
package app.listener;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.TimeUtils;
import com.stark.ve.audio.AudioPlayerActivity;

import flc.ast.R;
import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoMergeActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoSubtitleActivity;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.MediaUtil;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Values 0 to 8 each expect one fixed activity class, and the cast in onCompletion fails if
     * the stored activity is of another class.
     */
    public final int kind;
    public final BaseNoModelActivity activity;

    public VideoCompletionListener(BaseNoModelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                VideoBackPlayActivity videoBackPlayActivity = (VideoBackPlayActivity) this.activity;
                // Both labels show the full duration, so current and total time match at the end.
                // The duration is taken as milliseconds: in a time zone with a whole-hour offset,
                // 83,000 ms formats as 01:23. The pattern has no hour field, so a video of 1:02:05
                // shows as 02:05.
                videoBackPlayActivity.mDataBinding.tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoBackPlayActivity.sVideoPath), "mm:ss"));
                videoBackPlayActivity.mDataBinding.tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoBackPlayActivity.sVideoPath), "mm:ss"));
                videoBackPlayActivity.mDataBinding.ivPlay.setImageResource(R.drawable.bjddg_ic_bf);
                // Every video branch seeks to 1 ms; only the audio branch seeks to 0.
                mediaPlayer.seekTo(1);
                // Back-play and clips stop through stopUpdates, while the other screens use
                // stopPlaybackTimer or stopTimeUpdate.
                VideoBackPlayActivity.stopUpdates(videoBackPlayActivity);
                return;
            case 1:
                VideoClipsActivity videoClipsActivity = (VideoClipsActivity) this.activity;
                videoClipsActivity.mDataBinding.tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoClipsActivity.sVideoPath), "mm:ss"));
                videoClipsActivity.mDataBinding.tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoClipsActivity.sVideoPath), "mm:ss"));
                videoClipsActivity.mDataBinding.ivPlay.setImageResource(R.drawable.bjddg_ic_bf);
                mediaPlayer.seekTo(1);
                VideoClipsActivity.stopUpdates(videoClipsActivity);
                return;
            case 2:
                VideoFilterActivity videoFilterActivity = (VideoFilterActivity) this.activity;
                videoFilterActivity.mDataBinding.tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoFilterActivity.sVideoPath), "mm:ss"));
                videoFilterActivity.mDataBinding.tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoFilterActivity.sVideoPath), "mm:ss"));
                videoFilterActivity.mDataBinding.ivPlay.setImageResource(R.drawable.bjddg_ic_bf);
                mediaPlayer.seekTo(1);
                VideoFilterActivity.stopPlaybackTimer(videoFilterActivity);
                return;
            case 3:
                VideoMergeActivity videoMergeActivity = (VideoMergeActivity) this.activity;
                // Merge reads the duration from the player itself instead of calling MediaUtil on
                // a static path, so the labels show the length of whatever the player has loaded.
                videoMergeActivity.mDataBinding.tvCurrentTime
                        .setText(TimeUtils.millis2String(mediaPlayer.getDuration(), "mm:ss"));
                videoMergeActivity.mDataBinding.tvTotalTime
                        .setText(TimeUtils.millis2String(mediaPlayer.getDuration(), "mm:ss"));
                videoMergeActivity.mDataBinding.ivPlay.setImageResource(R.drawable.bjddg_ic_bf);
                mediaPlayer.seekTo(1);
                VideoMergeActivity.stopPlaybackTimer(videoMergeActivity);
                return;
            case 4:
                VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) this.activity;
                videoPreviewActivity.mDataBinding.tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoPreviewActivity.sVideoPath), "mm:ss"));
                videoPreviewActivity.mDataBinding.tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoPreviewActivity.sVideoPath), "mm:ss"));
                videoPreviewActivity.mDataBinding.ivPlay.setImageResource(R.drawable.bjddg_ic_bf);
                mediaPlayer.seekTo(1);
                VideoPreviewActivity.stopPlaybackTimer(videoPreviewActivity);
                return;
            case 5:
                VideoRotateActivity videoRotateActivity = (VideoRotateActivity) this.activity;
                videoRotateActivity.mDataBinding.tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoRotateActivity.sVideoPath), "mm:ss"));
                videoRotateActivity.mDataBinding.tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoRotateActivity.sVideoPath), "mm:ss"));
                videoRotateActivity.mDataBinding.ivPlay.setImageResource(R.drawable.bjddg_ic_bf);
                mediaPlayer.seekTo(1);
                VideoRotateActivity.stopPlaybackTimer(videoRotateActivity);
                return;
            case 6:
                // Kind 6 covers the speed screen only here; that screen's prepare events go
                // through SpeedPreparedListener instead of VideoPreparedListener.
                VideoSpeedActivity videoSpeedActivity = (VideoSpeedActivity) this.activity;
                videoSpeedActivity.mDataBinding.tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoSpeedActivity.sVideoPath), "mm:ss"));
                videoSpeedActivity.mDataBinding.tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoSpeedActivity.sVideoPath), "mm:ss"));
                videoSpeedActivity.mDataBinding.ivPlay.setImageResource(R.drawable.bjddg_ic_bf);
                mediaPlayer.seekTo(1);
                VideoSpeedActivity.stopPlaybackTimer(videoSpeedActivity);
                return;
            case 7:
                // Sticker and Subtitle stop their timer through stopTimeUpdate instead of
                // stopPlaybackTimer.
                VideoStickerActivity videoStickerActivity = (VideoStickerActivity) this.activity;
                videoStickerActivity.mDataBinding.tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoStickerActivity.sVideoPath), "mm:ss"));
                videoStickerActivity.mDataBinding.tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoStickerActivity.sVideoPath), "mm:ss"));
                videoStickerActivity.mDataBinding.ivPlay.setImageResource(R.drawable.bjddg_ic_bf);
                mediaPlayer.seekTo(1);
                VideoStickerActivity.stopTimeUpdate(videoStickerActivity);
                return;
            case 8:
                VideoSubtitleActivity videoSubtitleActivity = (VideoSubtitleActivity) this.activity;
                videoSubtitleActivity.mDataBinding.tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoSubtitleActivity.sVideoPath), "mm:ss"));
                videoSubtitleActivity.mDataBinding.tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoSubtitleActivity.sVideoPath), "mm:ss"));
                videoSubtitleActivity.mDataBinding.ivPlay.setImageResource(R.drawable.bjddg_ic_bf);
                mediaPlayer.seekTo(1);
                VideoSubtitleActivity.stopTimeUpdate(videoSubtitleActivity);
                return;
            default:
                // Any kind outside 0 to 8 is treated as the audio player. It rewinds to 0 and
                // reports playback as stopped, mirroring VideoPreparedListener's default branch,
                // which starts the player and reports true.
                mediaPlayer.seekTo(0);
                ((AudioPlayerActivity) this.activity).playStateChange(false);
                return;
        }
    }
}
