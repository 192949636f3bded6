/*
 * Plays the video at sVideoPath and offers four options: keep the original, rotate 270 degrees,
 * mirror left-right, or turn upside down. Each transform option runs EpEditor on the source video
 * behind a progress dialog and hands the output path to EditorListenerAdapter. save copies
 * whatever mVideoPath holds to public storage, or shows a toast while it is null. The playback
 * timer uses mHandler and mTaskUpdateTime as in the other player screens.
 */
package flc.ast.activity;

import app.dispatch.TaskRunnable;

import app.listener.VideoCompletionListener;
import app.listener.VideoPreparedListener;
import app.listener.BackClickListener;
import app.listener.SeekBarListener;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import editor.EditorListenerAdapter;

import app.ads.AdCallbackHolder;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoRotateBinding;

import video.VideoMerger;

import editor.VideoEditor;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {

    public static String sVideoPath;
    /**
     * Path save copies. It stays null until the original option is picked or setVideoPath stores a
     * result, and the toast in save covers that case.
     */
    private String mVideoPath;
    private Handler mHandler;

    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 19);

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.topStyle.tvTitle.setText(R.string.video_rotate_title);
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));
        mDataBinding.videoView.setVideoPath(sVideoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 5));
        mDataBinding.videoView.setOnPreparedListener(new VideoPreparedListener(this, 5));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 6));
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 19));
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvRotationOriginal.setOnClickListener(this);
        mDataBinding.tvClockwise270.setOnClickListener(this);
        mDataBinding.tvFlipHorizontal.setOnClickListener(this);
        mDataBinding.tvFlipVertically.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Resets all four option backgrounds so that only the one set right after this call appears
     * selected.
     */
    private void clearSelector() {
        mDataBinding.tvRotationOriginal.setBackgroundResource(R.drawable.bg_rotate_nor);
        mDataBinding.tvClockwise270.setBackgroundResource(R.drawable.bg_rotate_nor);
        mDataBinding.tvFlipHorizontal.setBackgroundResource(R.drawable.bg_rotate_nor);
        mDataBinding.tvFlipVertically.setBackgroundResource(R.drawable.bg_rotate_nor);
    }

    private void rotateVideo(int degree, boolean flipHorizontal) {
        showDialog(getString(R.string.video_rotating));
        VideoEditor editor = VideoMerger.instance;
        // The transform always reads sVideoPath, not mVideoPath, so options never stack: picking
        // 270 and then the left-right mirror mirrors the untouched source.
        String videoPath = VideoRotateActivity.sVideoPath;
        AdCallbackHolder callback = new AdCallbackHolder(this, 5);
        EpVideo video = new EpVideo(videoPath);
        // The three callers pass (270, false), (0, true) and (180, true): a half turn then a left-right
        // mirror flips the picture upside down.
        video.rotation(degree, flipHorizontal);
        String outputPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // The output path, editor and callback are handed to EditorListenerAdapter, which receives the result of the
        // exec.
        EpEditor.exec(video, new EpEditor.OutputOption(outputPath), new EditorListenerAdapter(4, outputPath, editor, callback));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSave:
                save();
                break;
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bjddg_ic_bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.icon_bfz);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            // The original option skips editing: the source becomes the path to save, any open
            // dialog is closed, and the source plays again with the timer running.
            case R.id.tvRotationOriginalTrigger:
                clearSelector();
                mDataBinding.tvRotationOriginal.setBackgroundResource(R.drawable.bg_rotate_sel);
                mVideoPath = sVideoPath;
                dismissDialog();
                mDataBinding.videoView.setVideoPath(sVideoPath);
                mDataBinding.ivPlay.setImageResource(R.drawable.icon_bfz);
                mDataBinding.videoView.start();
                startTime();
                break;
            // Each transform case marks its own button and then starts the edit; mVideoPath is not
            // touched here.
            case R.id.tvClockwise270:
                clearSelector();
                mDataBinding.tvClockwise270.setBackgroundResource(R.drawable.bg_rotate_sel);
                rotateVideo(270, false);
                break;
            case R.id.tvFlipHorizontal:
                clearSelector();
                mDataBinding.tvFlipHorizontal.setBackgroundResource(R.drawable.bg_rotate_sel);
                rotateVideo(0, true);
                break;
            case R.id.tvFlipVertically:
                clearSelector();
                mDataBinding.tvFlipVertically.setBackgroundResource(R.drawable.bg_rotate_sel);
                rotateVideo(180, true);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }

    private void save() {
        // A null path means no option has produced a video yet, so nothing is copied.
        if (mVideoPath != null) {
            FileP2pUtil.copyPrivateVideoToPublic(this.mContext, mVideoPath);
            ToastUtils.showShort(R.string.save_success);
        } else {
            ToastUtils.showShort(R.string.video_rotate_none);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    // Static accessors used by the listener and task classes.
    public static Handler getHandler(VideoRotateActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoRotateActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static void startPlaybackTimer(VideoRotateActivity activity) {
        activity.startTime();
    }

    public static void stopPlaybackTimer(VideoRotateActivity activity) {
        activity.stopTime();
    }

    /**
     * Besides the original option, this is the only place where mVideoPath is assigned, letting
     * code outside the class hand save a finished path.
     */
    public static void setVideoPath(VideoRotateActivity activity, String videoPath) {
        activity.mVideoPath = videoPath;
    }
}
