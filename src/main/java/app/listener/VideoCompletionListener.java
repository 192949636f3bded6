package app.listener;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.TimeUtils;
import com.stark.ve.audio.AudioPlayerActivity;

import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoMergeActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoSubtitleActivity;
import flc.ast.databinding.ActivityVideoBackPlayBinding;
import flc.ast.databinding.ActivityVideoClipsBinding;
import flc.ast.databinding.ActivityVideoFilterBinding;
import flc.ast.databinding.ActivityVideoMergeBinding;
import flc.ast.databinding.ActivityVideoPreviewBinding;
import flc.ast.databinding.ActivityVideoRotateBinding;
import flc.ast.databinding.ActivityVideoSpeedBinding;
import flc.ast.databinding.ActivityVideoStickerBinding;
import flc.ast.databinding.ActivityVideoSubtitleBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.MediaUtil;

/**
 * Resets a playback screen when its media ends. Kinds 0 to 8 map to BackPlay, Clips, Filter,
 * Merge, Preview, Rotate, Speed, Sticker and Subtitle, and any other kind expects an
 * AudioPlayerActivity. This numbering differs from VideoPreparedListener, where 6 is Sticker and 7
 * is Subtitle.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final BaseNoModelActivity activity;

    public VideoCompletionListener(BaseNoModelActivity baseNoModelActivity, int i) {
        this.kind = i;
        this.activity = baseNoModelActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                // Both time labels get the duration of the static sVideoPath with the pattern
                // "mm:ss", read again from the path rather than from mediaPlayer. The play button
                // icon is then swapped, the player seeks back, and the activity's timer helper is
                // stopped. Cases 1 to 8 repeat this with each activity's own binding fields.
                VideoBackPlayActivity videoBackPlayActivity = (VideoBackPlayActivity) this.activity;
                ((ActivityVideoBackPlayBinding) videoBackPlayActivity.mDataBinding).tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoBackPlayActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoBackPlayBinding) videoBackPlayActivity.mDataBinding).tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoBackPlayActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoBackPlayBinding) videoBackPlayActivity.mDataBinding).ivPlay.setImageResource(2131230864);
                // Seeks to 1 ms, not to 0 as the audio default does; keep the video cases
                // consistent with each other.
                mediaPlayer.seekTo(1);
                VideoBackPlayActivity.stopUpdates(videoBackPlayActivity);
                return;
            case 1:
                VideoClipsActivity videoClipsActivity = (VideoClipsActivity) this.activity;
                ((ActivityVideoClipsBinding) videoClipsActivity.mDataBinding).tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoClipsActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoClipsBinding) videoClipsActivity.mDataBinding).tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoClipsActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoClipsBinding) videoClipsActivity.mDataBinding).ivPlay.setImageResource(2131230864);
                mediaPlayer.seekTo(1);
                VideoClipsActivity.stopUpdates(videoClipsActivity);
                return;
            case 2:
                VideoFilterActivity videoFilterActivity = (VideoFilterActivity) this.activity;
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoFilterActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoFilterActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).ivPlay.setImageResource(2131230864);
                mediaPlayer.seekTo(1);
                VideoFilterActivity.stopPlaybackTimer(videoFilterActivity);
                return;
            case 3:
                VideoMergeActivity videoMergeActivity = (VideoMergeActivity) this.activity;
                ((ActivityVideoMergeBinding) videoMergeActivity.mDataBinding).tvCurrentTime
                        .setText(TimeUtils.millis2String(mediaPlayer.getDuration(), "mm:ss"));
                ((ActivityVideoMergeBinding) videoMergeActivity.mDataBinding).tvTotalTime
                        .setText(TimeUtils.millis2String(mediaPlayer.getDuration(), "mm:ss"));
                ((ActivityVideoMergeBinding) videoMergeActivity.mDataBinding).ivPlay.setImageResource(2131230864);
                mediaPlayer.seekTo(1);
                VideoMergeActivity.stopPlaybackTimer(videoMergeActivity);
                return;
            case 4:
                VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) this.activity;
                ((ActivityVideoPreviewBinding) videoPreviewActivity.mDataBinding).tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoPreviewActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoPreviewBinding) videoPreviewActivity.mDataBinding).tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoPreviewActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoPreviewBinding) videoPreviewActivity.mDataBinding).ivPlay.setImageResource(2131230864);
                mediaPlayer.seekTo(1);
                VideoPreviewActivity.stopPlaybackTimer(videoPreviewActivity);
                return;
            case 5:
                VideoRotateActivity videoRotateActivity = (VideoRotateActivity) this.activity;
                ((ActivityVideoRotateBinding) videoRotateActivity.mDataBinding).tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoRotateActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoRotateBinding) videoRotateActivity.mDataBinding).tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoRotateActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoRotateBinding) videoRotateActivity.mDataBinding).ivPlay.setImageResource(2131230864);
                mediaPlayer.seekTo(1);
                VideoRotateActivity.stopPlaybackTimer(videoRotateActivity);
                return;
            case 6:
                VideoSpeedActivity videoSpeedActivity = (VideoSpeedActivity) this.activity;
                ((ActivityVideoSpeedBinding) videoSpeedActivity.mDataBinding).tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoSpeedActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoSpeedBinding) videoSpeedActivity.mDataBinding).tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoSpeedActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoSpeedBinding) videoSpeedActivity.mDataBinding).ivPlay.setImageResource(2131230864);
                mediaPlayer.seekTo(1);
                VideoSpeedActivity.stopPlaybackTimer(videoSpeedActivity);
                return;
            case 7:
                // Sticker and Subtitle stop their timer through stopTimeUpdate instead of
                // stopPlaybackTimer.
                VideoStickerActivity videoStickerActivity = (VideoStickerActivity) this.activity;
                ((ActivityVideoStickerBinding) videoStickerActivity.mDataBinding).tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoStickerActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoStickerBinding) videoStickerActivity.mDataBinding).tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoStickerActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoStickerBinding) videoStickerActivity.mDataBinding).ivPlay.setImageResource(2131230864);
                mediaPlayer.seekTo(1);
                VideoStickerActivity.stopTimeUpdate(videoStickerActivity);
                return;
            case 8:
                VideoSubtitleActivity videoSubtitleActivity = (VideoSubtitleActivity) this.activity;
                ((ActivityVideoSubtitleBinding) videoSubtitleActivity.mDataBinding).tvCurrentTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoSubtitleActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoSubtitleBinding) videoSubtitleActivity.mDataBinding).tvTotalTime
                        .setText(TimeUtils.millis2String(MediaUtil.getDuration(VideoSubtitleActivity.sVideoPath), "mm:ss"));
                ((ActivityVideoSubtitleBinding) videoSubtitleActivity.mDataBinding).ivPlay.setImageResource(2131230864);
                mediaPlayer.seekTo(1);
                VideoSubtitleActivity.stopTimeUpdate(videoSubtitleActivity);
                return;
            default:
                // Audio rewinds to the start and reports a stopped state; playback is not
                // restarted here.
                mediaPlayer.seekTo(0);
                ((AudioPlayerActivity) this.activity).playStateChange(false);
                return;
        }
    }
}
