/*
 * Lets the user choose a range of the video at sVideoPath on a clip-mode track view and saves that
 * range as a new clip. The left and right slider callbacks store the chosen start and end. After
 * showing a progress dialog, save passes them with an AdCallbackHolder to
 * VideoMerger.instance.clipVideo. While the video plays, a Handler posts mTaskUpdateTime for the
 * time display, and pause and destroy remove that post. The static accessors give listener and
 * task objects the handler, the task and stopTime.
 */
package flc.ast.activity;

import app.dispatch.TaskRunnable;

import app.listener.BackClickListener;
import app.listener.SeekBarListener;
import app.listener.VideoCompletionListener;
import app.listener.VideoPreparedListener;

import app.ads.AdCallbackHolder;

import video.VideoMerger;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoClipsBinding;

import track.ClipVideoListener;

import stark.common.basic.utils.MediaUtil;

public class VideoClipsActivity extends BaseAc<ActivityVideoClipsBinding> implements ClipVideoListener {

    public static String sVideoPath;
    private Handler mHandler;
    /**
     * Both fields start at 0 and change only through the left or right slider callbacks.
     */
    private long tailorStartTime;
    private long tailorEndTime;
    /**
     * A single fixed instance, so removeCallbacks in stopTime matches every pending post of it.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 15);

    @Override
    public int onCreate() {
        return R.layout.activity_video_clips;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.topStyle.tvTitle.setText(R.string.clipc_title);
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        // The total time is the file's duration formatted as minutes and seconds.
        mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));
        // Puts the track view into operation clip mode with a white border; only the clip sliders
        // report to this listener.
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#ffffff"));
        mDataBinding.trackView.a(sVideoPath, MediaUtil.getDuration(sVideoPath), MediaUtil.getDuration(sVideoPath));
        mDataBinding.trackView.setClipVideoListener(this);
        //准备
        mDataBinding.videoView.setVideoPath(sVideoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 1));
        mDataBinding.videoView.setOnPreparedListener(new VideoPreparedListener(this, 1));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 15));
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    private void save() {
        // Both values at zero means neither slider has reported yet, so a toast asks for a range.
        // Example: start 0 and end 5000 passes, because only the pair 0 and 0 is rejected.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.toast_select_the_clip_range);
        } else {
            // The percentage is appended to the text, starting at 0%.
            showDialog(getString(R.string.clipping_please_wait) + "0%");
            VideoMerger.instance.clipVideo(sVideoPath, tailorStartTime, tailorEndTime, new AdCallbackHolder(this, 3));
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlay:
                // Toggles playback, swapping the icon and starting or stopping the update task
                // together.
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

    private void startTime() {
        // Posts the task once; stopTime cancels it because the same instance is used for both
        // calls.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending update posts so the task does not run after the activity is destroyed.
        stopTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns to 1 ms whenever the screen resumes, matching the seek done in initView.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void clipLeftSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration) {
        this.tailorStartTime = tailorStartTime;
        this.tailorEndTime = tailorEndTime;
    }

    @Override
    public void clipRightSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration) {
        this.tailorStartTime = tailorStartTime;
        this.tailorEndTime = tailorEndTime;
    }

    /**
     * The split and crop callbacks are left empty; on this screen only the clip sliders affect
     * what is saved.
     */
    @Override
    public void splitFirstSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration) {

    }

    @Override
    public void splitSecondSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration) {

    }

    @Override
    public void cropFirstLeftSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration) {

    }

    @Override
    public void cropFirstRightSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration) {

    }

    @Override
    public void cropSecondLeftSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration) {

    }

    @Override
    public void cropSecondRightSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration) {

    }

    // Static accessors used by the listener and task classes.
    public static Handler getHandler(VideoClipsActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoClipsActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static void stopUpdates(VideoClipsActivity activity) {
        activity.stopTime();
    }
}
