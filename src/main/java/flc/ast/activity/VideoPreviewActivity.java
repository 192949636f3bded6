/*
 * Plays the video at sVideoPath with play/pause, a seek bar and a current/total time display, and
 * copies it to public storage when the bottom save button is tapped. mHandler posts
 * mTaskUpdateTime while playing and removes it on pause or destroy, so initView must run before
 * either timer method.
 */
package flc.ast.activity;

import app.dispatch.TaskRunnable;

import app.listener.VideoCompletionListener;
import app.listener.VideoPreparedListener;
import app.listener.BackClickListener;
import app.listener.SeekBarListener;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoPreviewBinding;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;

public class VideoPreviewActivity extends BaseAc<ActivityVideoPreviewBinding> {

    public static String sVideoPath;
    private Handler mHandler;
    /**
     * One instance per activity, so removeCallbacks in stopTime matches the runnable that
     * startTime posted.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 18);

    @Override
    public int onCreate() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));
        mDataBinding.videoView.setVideoPath(sVideoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 4));
        mDataBinding.videoView.setOnPreparedListener(new VideoPreparedListener(this, 4));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 5));
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 18));
        mDataBinding.topStyle.tvTitle.setText(R.string.video_preview_title);
        // The top bar's save icon is hidden; the separate bottom ivSave button is the one wired to
        // save.
        mDataBinding.topStyle.ivSave.setVisibility(View.GONE);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    private void save() {
        // Copies the unedited source path; the success toast is shown directly after the copy call
        // returns.
        FileP2pUtil.copyPrivateVideoToPublic(this.mContext, sVideoPath);
        ToastUtils.showShort(R.string.save_success);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlay:
                // isPlaying picks the branch: pause and stop the timer, or start and post it,
                // swapping the icon each way.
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
            case R.id.ivSave:
                save();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume moves playback to 1 ms, so coming back to the screen shows the clip from
        // its start.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending timer post here keeps it from running against a destroyed activity.
        stopTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    // Static accessors used by the listener and task classes.
    public static Handler getHandler(VideoPreviewActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoPreviewActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static void stopPlaybackTimer(VideoPreviewActivity activity) {
        activity.stopTime();
    }
}
