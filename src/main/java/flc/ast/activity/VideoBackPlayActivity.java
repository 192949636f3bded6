/*
 * Plays the video at sVideoPath either forward or reversed and saves whichever mode is selected.
 * EpEditor.reverse produces the reversed copy in a new work file. Its path arrives through
 * setUpendPath and is reused on later taps. Play/pause and the two mode buttons start or stop a
 * Handler that runs mTaskUpdateTime, and the static accessors let listener and task objects reach
 * that handler, the task and the reversed path. Save copies either the original or the reversed
 * file to public storage, depending on mUpend.
 */
package flc.ast.activity;

import app.dispatch.TaskRunnable;

import app.listener.BackClickListener;
import app.listener.SeekBarListener;
import app.listener.VideoCompletionListener;
import app.listener.VideoPreparedListener;

import app.ads.AdCallbackHolder;

import video.VideoMerger;

import VideoHandle.EpEditor;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import editor.EditorListenerAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoBackPlayBinding;

import editor.VideoEditor;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;

public class VideoBackPlayActivity extends BaseAc<ActivityVideoBackPlayBinding> {

    public static String sVideoPath;
    /**
     * Created in initView on the thread running it, so every post of the update task runs on that
     * thread.
     */
    private Handler mHandler;
    /**
     * True while reversed mode is selected; save uses it to choose which file to copy.
     */
    private boolean mUpend;
    private boolean mClickUpend;
    /**
     * Null until setUpendPath stores the finished reversal. Once set, selecting reversed mode
     * plays this file directly and does not regenerate it.
     */
    private String mUpendPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_back_play;
    }

    @Override
    public void initData() {

    }

    /**
     * A single fixed instance, so removeCallbacks in stopTime matches every pending post of it.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 13);

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.topStyle.tvTitle.setText(getString(R.string.video_back_play_title));
        //准备
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        // The total time comes from the file's duration and is formatted as minutes and seconds.
        mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));
        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Positions playback at 1 ms; onResume repeats this each time the screen returns.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 0));
        mDataBinding.videoView.setOnPreparedListener(new VideoPreparedListener(this, 0));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 14));
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.llVideoBack.setOnClickListener(this);
        mDataBinding.llVideoUpend.setOnClickListener(this);
    }

    private void save() {
        // In reversed mode nothing is copied and no toast appears until the reversed file exists.
        if (mUpend) {
            if (mUpendPath != null) {
                FileP2pUtil.copyPrivateVideoToPublic(mContext, mUpendPath);
                ToastUtils.showShort(R.string.setting_succ);
            }
        } else {
            FileP2pUtil.copyPrivateVideoToPublic(mContext, sVideoPath);
            ToastUtils.showShort(R.string.setting_succ);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSave:
                save();
                break;
            case R.id.ivPlay:
                // Toggles playback, swapping the icon and starting or stopping the update task
                // together so the time display follows the player.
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
            case R.id.llVideoBack:
                // Going back to forward mode reloads the original file and starts it, highlighting
                // this button and dimming the other.
                mUpend = false;
                mDataBinding.llVideoBack.setBackgroundResource(R.drawable.bg_forward_sel);
                mDataBinding.llVideoBack.setTextColor(Color.parseColor("#000000"));
                mDataBinding.llVideoUpend.setBackgroundResource(R.drawable.bg_forward_nor);
                mDataBinding.llVideoUpend.setTextColor(Color.parseColor("#7F7F7F"));
                mDataBinding.videoView.setVideoPath(sVideoPath);
                mDataBinding.videoView.start();
                mDataBinding.ivPlay.setImageResource(R.drawable.icon_bfz);
                startTime();
                break;
            case R.id.llVideoUpend:
                mUpend = true;
                mDataBinding.llVideoUpend.setBackgroundResource(R.drawable.bg_forward_sel);
                mDataBinding.llVideoUpend.setTextColor(Color.parseColor("#000000"));
                mDataBinding.llVideoBack.setBackgroundResource(R.drawable.bg_forward_nor);
                mDataBinding.llVideoBack.setTextColor(Color.parseColor("#7F7F7F"));
                // Plays the stored reversed file if one exists. Otherwise it shows a 0% progress
                // dialog and starts generating one.
                if (mUpendPath != null) {
                    mDataBinding.videoView.setVideoPath(mUpendPath);
                    mDataBinding.videoView.start();
                    mDataBinding.ivPlay.setImageResource(R.drawable.icon_bfz);
                    startTime();
                } else {
                    showDialog(getString(R.string.video_creating, "0%"));
                    //生成倒放视频到新的工作文件
                    VideoEditor editor = VideoMerger.instance;
                    AdCallbackHolder callback = new AdCallbackHolder(this, 2);
                    // WorkPathUtil derives the output path from the source path, and the listener
                    // receives that path together with the editor and the callback holder.
                    String outPath = WorkPathUtil.generateVideoFilePath(sVideoPath);
                    EpEditor.reverse(sVideoPath, outPath, true, true, new EditorListenerAdapter(4, outPath, editor, callback));
                }
                break;
        }

    }

    private void startTime() {
        // Posts the task once to the handler; any repetition depends on the task itself.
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
        mDataBinding.videoView.seekTo(1);
    }

    // Static accessors used by the listener and task classes.
    public static Handler getHandler(VideoBackPlayActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoBackPlayActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static void startUpdates(VideoBackPlayActivity activity) {
        activity.startTime();
    }

    public static void stopUpdates(VideoBackPlayActivity activity) {
        activity.stopTime();
    }

    public static void setUpendPath(VideoBackPlayActivity activity, String upendPath) {
        activity.mUpendPath = upendPath;
    }
}
