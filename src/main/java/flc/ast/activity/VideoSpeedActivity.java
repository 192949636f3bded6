/*
 * Previews sVideoPath at a playback rate picked from a list and saves a copy retimed to that rate.
 * Tapping a row stores its rate in mSpeed and reloads the video with a SpeedPreparedListener,
 * which applies the rate once the video is prepared. Save gives EpEditor.changePTS the source, a
 * new work path and mSpeed, and EditorListenerAdapter forwards the run's events. mTaskUpdateTime
 * on mHandler keeps the time label running while the video plays. Static accessors give the
 * listener and task classes the handler, the timer and the current speed.
 */
package flc.ast.activity;

import app.dispatch.TaskRunnable;

import app.listener.BackClickListener;
import app.listener.SeekBarListener;
import app.listener.SpeedPreparedListener;
import app.listener.VideoCompletionListener;

import app.ads.AdCallbackHolder;

import model.SpeedItem;

import video.VideoMerger;

import VideoHandle.EpEditor;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import editor.EditorListenerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.VideoSpeedAdapter;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import editor.VideoEditor;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Plays sVideoPath at the speed picked in the list, and on save writes a copy at that speed.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    /**
     * Must be set before this screen opens; the first load, every reload after a pick and save all
     * read it.
     */
    public static String sVideoPath;
    private Handler mHandler;
    private VideoSpeedAdapter mSpeedAdapter;
    /**
     * Starts at 1.0, which initData relies on to find and mark the starting row.
     */
    private float mSpeed = 1.0f;
    /**
     * Index of the marked row, set by initData to the 1.0 entry, which is index 2.
     */
    private int mSpeedPos;

    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 20);

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.topStyle.tvTitle.setText(R.string.video_speed_title);
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));
        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Seeking to 1 ms shows a frame before playback starts; onResume repeats it.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 6));
        mDataBinding.videoView.setOnPreparedListener(new SpeedPreparedListener(this, 0));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 7));
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 20));
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);

        mSpeedAdapter = new VideoSpeedAdapter();
        mDataBinding.rvSpeed.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSpeed.setAdapter(mSpeedAdapter);
        mSpeedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<SpeedItem> list = new ArrayList<>();
        // The == test in the loop matches because 1.0f here and mSpeed's starting value are the
        // same exact float literal.
        float[] speeds = {0.5f, 0.75f, 1.0f, 1.5f, 2.0f, 3.0f};
        for (int i = 0; i < speeds.length; i++) {
            // Starts on the normal speed, which matches mSpeed.
            if (speeds[i] == mSpeed) mSpeedPos = i;
            // Labels come from Float's text form, for example 0.5f gives "0.5X" and 1.0f gives
            // "1.0X".
            list.add(new SpeedItem(speeds[i] + "X", speeds[i], speeds[i] == mSpeed));
        }
        mSpeedAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old row is unmarked before the new one is marked. Tapping the current row keeps it
        // marked and still reloads the video.
        mSpeedAdapter.getItem(mSpeedPos).selected = false;
        mSpeedAdapter.getItem(position).selected = true;
        mSpeedPos = position;
        mSpeedAdapter.notifyDataSetChanged();
        // The rate is taken from the tapped row right away, so a save tapped before the reload
        // finishes already uses it.
        mSpeed = mSpeedAdapter.getItem(position).speed;
        // The video is loaded again; once prepared, the listener applies mSpeed and starts it.
        stopTime();
        mDataBinding.videoView.setOnPreparedListener(new SpeedPreparedListener(this, 1));
        mDataBinding.videoView.setVideoPath(sVideoPath);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSave:
                save();
                break;
            case R.id.ivPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bjddg_ic_bf);
                    mDataBinding.videoView.pause();
                    // The timer is stopped together with the pause so the label holds its place.
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.icon_bfz);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    /**
     * Writes sVideoPath at mSpeed to a new work file; AdCallbackHolder shows the progress and
     * copies the result to public storage.
     */
    private void save() {
        // The dialog text starts at 0%; later progress comes through the listener chain.
        showDialog(getString(R.string.video_speed_progress) + "0%");
        VideoEditor editor = VideoMerger.instance;
        AdCallbackHolder callback = new AdCallbackHolder(this, 6);
        // WorkPathUtil derives the output path from the source path.
        String outPath = WorkPathUtil.generateVideoFilePath(sVideoPath);
        // mSpeed is read when save is tapped, so picking another speed later does not change a run
        // that has already started.
        EpEditor.changePTS(sVideoPath, outPath, mSpeed, EpEditor.PTS.ALL, new EditorListenerAdapter(4, outPath, editor, callback));
    }

    private void startTime() {
        // post queues the task with no delay.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    // Static accessors used by the listener and task classes.
    public static Handler getHandler(VideoSpeedActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoSpeedActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static float getSpeed(VideoSpeedActivity activity) {
        return activity.mSpeed;
    }

    public static void startPlaybackTimer(VideoSpeedActivity activity) {
        activity.startTime();
    }

    public static void stopPlaybackTimer(VideoSpeedActivity activity) {
        activity.stopTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts a frame back on screen when the activity returns to the front.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending tick so it cannot run after the activity is gone.
        stopTime();
    }
}
