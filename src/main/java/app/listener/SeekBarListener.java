/*
 * Shared SeekBar listener whose mode picks both the target type and the behaviour: mode 0 resizes
 * the PicPaintActivity brush as the bar moves, modes 1 to 9 seek one of nine video activities only
 * when the touch ends, and any other mode updates a SpeedOperationFragment's speed during user
 * drags. target is cast to the type each mode expects, so a mismatched pair fails with
 * ClassCastException at the first callback that casts it. onStartTrackingTouch does nothing for
 * any mode.
 */
package app.listener;

import android.widget.SeekBar;

import com.blankj.utilcode.util.TimeUtils;
import com.stark.ve.speed.SpeedOperationFragment;

import flc.ast.activity.PicPaintActivity;
import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoMergeActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoStickerActivity;
import flc.ast.activity.VideoSubtitleActivity;

import stark.common.basic.utils.ProgressConvertUtil;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    // 0: paint brush size, 1-9: video seeking, otherwise: speed fragment
    public final int mode;
    /**
     * Held as Object so one class can serve activities and a fragment; its real type must match
     * mode.
     */
    public final Object target;

    public SeekBarListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                PicPaintActivity picPaintActivity = (PicPaintActivity) this.target;
                // Progress goes straight to both the brush size and the stored pen size, e.g.
                // progress 20 gives size 20.
                PicPaintActivity.getPenBrush(picPaintActivity).setSize(progress);
                PicPaintActivity.setPenSize(picPaintActivity, progress);
                return;
            case 1:

            case 2:

            case 3:

            case 4:

            case 5:

            case 6:

            case 7:

            case 8:

            // Modes 1 to 9 fall through to this return, so dragging a video bar moves nothing
            // until onStopTrackingTouch.
            case 9:
                return;
            default:
                // Programmatic progress changes are ignored here, so setting the bar from code
                // leaves mCurSpeed and tvSpeed as they were.
                if (fromUser) {
                    SpeedOperationFragment speedOperationFragment = (SpeedOperationFragment) this.target;
                    // progress2value gets the progress with bounds 0.25 and 4.0 and a progress
                    // maximum of 100; the result is shown by plain string concatenation, so 1.0f
                    // reads 1.0.
                    speedOperationFragment.mCurSpeed = ProgressConvertUtil.progress2value(progress, 0.25f, 4.0f, 100);
                    speedOperationFragment.mDataBinding.tvSpeed.setText("" + speedOperationFragment.mCurSpeed);
                }
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Pattern for TimeUtils.millis2String; e.g. 75000 ms reads 01:15 in a time zone offset by
        // whole hours, and positions past an hour wrap the minutes, so 3675000 ms also reads
        // 01:15.
        String pattern = "mm:ss";
        switch (this.mode) {
            case 0:
                return;
            case 1:
                VideoBackPlayActivity videoBackPlayActivity = (VideoBackPlayActivity) this.target;
                // VideoView.seekTo takes milliseconds, so progress is read as a position in
                // milliseconds; the label then reads getCurrentPosition back rather than the
                // progress.
                videoBackPlayActivity.mDataBinding.videoView.seekTo(seekBar.getProgress());
                videoBackPlayActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoBackPlayActivity.mDataBinding.videoView.getCurrentPosition(), pattern));
                return;
            case 2:

                // Cases 2 to 9 repeat the case 1 steps, each on its own activity type.
                VideoClipsActivity videoClipsActivity = (VideoClipsActivity) this.target;
                videoClipsActivity.mDataBinding.videoView.seekTo(seekBar.getProgress());
                videoClipsActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoClipsActivity.mDataBinding.videoView.getCurrentPosition(), pattern));
                return;
            case 3:
                VideoFilterActivity videoFilterActivity = (VideoFilterActivity) this.target;
                videoFilterActivity.mDataBinding.videoView.seekTo(seekBar.getProgress());
                videoFilterActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoFilterActivity.mDataBinding.videoView.getCurrentPosition(), pattern));
                return;
            case 4:
                VideoMergeActivity videoMergeActivity = (VideoMergeActivity) this.target;
                videoMergeActivity.mDataBinding.videoView.seekTo(seekBar.getProgress());
                videoMergeActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoMergeActivity.mDataBinding.videoView.getCurrentPosition(), pattern));
                return;
            case 5:
                VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) this.target;
                videoPreviewActivity.mDataBinding.videoView.seekTo(seekBar.getProgress());
                videoPreviewActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoPreviewActivity.mDataBinding.videoView.getCurrentPosition(), pattern));
                return;
            case 6:
                VideoRotateActivity videoRotateActivity = (VideoRotateActivity) this.target;
                videoRotateActivity.mDataBinding.videoView.seekTo(seekBar.getProgress());
                videoRotateActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoRotateActivity.mDataBinding.videoView.getCurrentPosition(), pattern));
                return;
            case 7:
                VideoSpeedActivity videoSpeedActivity = (VideoSpeedActivity) this.target;
                videoSpeedActivity.mDataBinding.videoView.seekTo(seekBar.getProgress());
                videoSpeedActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoSpeedActivity.mDataBinding.videoView.getCurrentPosition(), pattern));
                return;
            case 8:
                VideoStickerActivity videoStickerActivity = (VideoStickerActivity) this.target;
                videoStickerActivity.mDataBinding.videoView.seekTo(seekBar.getProgress());
                videoStickerActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoStickerActivity.mDataBinding.videoView.getCurrentPosition(), pattern));
                return;
            case 9:
                VideoSubtitleActivity videoSubtitleActivity = (VideoSubtitleActivity) this.target;
                videoSubtitleActivity.mDataBinding.videoView.seekTo(seekBar.getProgress());
                videoSubtitleActivity.mDataBinding.tvCurrentTime.setText(TimeUtils.millis2String(videoSubtitleActivity.mDataBinding.videoView.getCurrentPosition(), pattern));
                return;
            // The speed modes do nothing on release; their work is done in onProgressChanged.
            default:
                return;
        }
    }
}
