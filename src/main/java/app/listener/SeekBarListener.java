package app.listener;

import android.widget.SeekBar;

import com.blankj.utilcode.util.TimeUtils;
import com.stark.ve.databinding.FragmentVeSpeedOperationBinding;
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
import flc.ast.databinding.ActivityVideoBackPlayBinding;
import flc.ast.databinding.ActivityVideoClipsBinding;
import flc.ast.databinding.ActivityVideoFilterBinding;
import flc.ast.databinding.ActivityVideoMergeBinding;
import flc.ast.databinding.ActivityVideoPreviewBinding;
import flc.ast.databinding.ActivityVideoRotateBinding;
import flc.ast.databinding.ActivityVideoSpeedBinding;
import flc.ast.databinding.ActivityVideoStickerBinding;
import flc.ast.databinding.ActivityVideoSubtitleBinding;

import stark.common.basic.utils.ProgressConvertUtil;

/**
 * Seek bar listener shared across screens. mode decides the type target is cast to without a
 * check, so it must match the object passed in.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    // 0: paint brush size, 1-9: video seeking, otherwise: speed fragment
    public final int mode;
    public final Object target;

    public SeekBarListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Modes 1 to 9 ignore drag updates. Their video views seek only on release, in
        // onStopTrackingTouch.
        switch (this.mode) {
            case 0:
                PicPaintActivity picPaintActivity = (PicPaintActivity) this.target;
                // Brush size and stored pen size both take the raw progress, so they follow the
                // seek bar's range.
                PicPaintActivity.getPenBrush(picPaintActivity).setSize(i);
                PicPaintActivity.setPenSize(picPaintActivity, i);
                return;
            case 1:

            case 2:

            case 3:

            case 4:

            case 5:

            case 6:

            case 7:

            case 8:

            case 9:
                return;
            default:
                // Only user-driven changes update the speed, so setting progress from code leaves
                // mCurSpeed as it is.
                if (z) {
                    // Speed spans 0.25 to 4.0 over 100 progress steps. Change these together with
                    // the seek bar's max.
                    float progress2value = ProgressConvertUtil.progress2value(i, 0.25f, 4.0f, 100);
                    SpeedOperationFragment speedOperationFragment = (SpeedOperationFragment) this.target;
                    speedOperationFragment.mCurSpeed = progress2value;
                    ((FragmentVeSpeedOperationBinding) speedOperationFragment.mDataBinding).tvSpeed.setText("" + speedOperationFragment.mCurSpeed);
                    return;
                }
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing happens at touch start in any mode.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            default:
                return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Pattern shared by every video mode. It has no hour field.
        String str = "mm:ss";
        // Video modes map to screens: 1 back play, 2 clips, 3 filter, 4 merge, 5 preview, 6
        // rotate, 7 speed, 8 sticker, 9 subtitle.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                // Seeks to the released progress, so the seek bar range must use the unit
                // videoView.seekTo expects. The label is taken from getCurrentPosition, not from
                // the progress.
                VideoBackPlayActivity videoBackPlayActivity = (VideoBackPlayActivity) this.target;
                ((ActivityVideoBackPlayBinding) videoBackPlayActivity.mDataBinding).videoView.seekTo(seekBar.getProgress());
                ((ActivityVideoBackPlayBinding) videoBackPlayActivity.mDataBinding).tvCurrentTime.setText(TimeUtils.millis2String(((ActivityVideoBackPlayBinding) videoBackPlayActivity.mDataBinding).videoView.getCurrentPosition(), str));
                return;
            case 2:

                VideoClipsActivity videoClipsActivity = (VideoClipsActivity) this.target;
                ((ActivityVideoClipsBinding) videoClipsActivity.mDataBinding).videoView.seekTo(seekBar.getProgress());
                ((ActivityVideoClipsBinding) videoClipsActivity.mDataBinding).tvCurrentTime.setText(TimeUtils.millis2String(((ActivityVideoClipsBinding) videoClipsActivity.mDataBinding).videoView.getCurrentPosition(), str));
                return;
            case 3:
                VideoFilterActivity videoFilterActivity = (VideoFilterActivity) this.target;
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).videoView.seekTo(seekBar.getProgress());
                ((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).tvCurrentTime.setText(TimeUtils.millis2String(((ActivityVideoFilterBinding) videoFilterActivity.mDataBinding).videoView.getCurrentPosition(), str));
                return;
            case 4:
                VideoMergeActivity videoMergeActivity = (VideoMergeActivity) this.target;
                ((ActivityVideoMergeBinding) videoMergeActivity.mDataBinding).videoView.seekTo(seekBar.getProgress());
                ((ActivityVideoMergeBinding) videoMergeActivity.mDataBinding).tvCurrentTime.setText(TimeUtils.millis2String(((ActivityVideoMergeBinding) videoMergeActivity.mDataBinding).videoView.getCurrentPosition(), str));
                return;
            case 5:
                VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) this.target;
                ((ActivityVideoPreviewBinding) videoPreviewActivity.mDataBinding).videoView.seekTo(seekBar.getProgress());
                ((ActivityVideoPreviewBinding) videoPreviewActivity.mDataBinding).tvCurrentTime.setText(TimeUtils.millis2String(((ActivityVideoPreviewBinding) videoPreviewActivity.mDataBinding).videoView.getCurrentPosition(), str));
                return;
            case 6:
                VideoRotateActivity videoRotateActivity = (VideoRotateActivity) this.target;
                ((ActivityVideoRotateBinding) videoRotateActivity.mDataBinding).videoView.seekTo(seekBar.getProgress());
                ((ActivityVideoRotateBinding) videoRotateActivity.mDataBinding).tvCurrentTime.setText(TimeUtils.millis2String(((ActivityVideoRotateBinding) videoRotateActivity.mDataBinding).videoView.getCurrentPosition(), str));
                return;
            case 7:
                VideoSpeedActivity videoSpeedActivity = (VideoSpeedActivity) this.target;
                ((ActivityVideoSpeedBinding) videoSpeedActivity.mDataBinding).videoView.seekTo(seekBar.getProgress());
                ((ActivityVideoSpeedBinding) videoSpeedActivity.mDataBinding).tvCurrentTime.setText(TimeUtils.millis2String(((ActivityVideoSpeedBinding) videoSpeedActivity.mDataBinding).videoView.getCurrentPosition(), str));
                return;
            case 8:
                VideoStickerActivity videoStickerActivity = (VideoStickerActivity) this.target;
                ((ActivityVideoStickerBinding) videoStickerActivity.mDataBinding).videoView.seekTo(seekBar.getProgress());
                ((ActivityVideoStickerBinding) videoStickerActivity.mDataBinding).tvCurrentTime.setText(TimeUtils.millis2String(((ActivityVideoStickerBinding) videoStickerActivity.mDataBinding).videoView.getCurrentPosition(), str));
                return;
            case 9:
                VideoSubtitleActivity videoSubtitleActivity = (VideoSubtitleActivity) this.target;
                ((ActivityVideoSubtitleBinding) videoSubtitleActivity.mDataBinding).videoView.seekTo(seekBar.getProgress());
                ((ActivityVideoSubtitleBinding) videoSubtitleActivity.mDataBinding).tvCurrentTime.setText(TimeUtils.millis2String(((ActivityVideoSubtitleBinding) videoSubtitleActivity.mDataBinding).videoView.getCurrentPosition(), str));
                return;
            // The speed fragment does nothing on release; its value is already set while dragging.
            default:
                return;
        }
    }
}
