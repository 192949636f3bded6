/*
 * Builds a list of clips, starting with the video in sVideoPath, and merges them in list order
 * with VideoMerger. More clips come from ChooseAlbumActivity through onActivityResult, and
 * onViewClick moves clips one step later or plays one in the VideoView. mVideoSplitBeanList is
 * shared with the adapter, so every change is followed by notifyDataSetChanged. initView reads
 * sVideoPath, so callers must set it before starting the activity. mHandler and mTaskUpdateTime
 * drive the playback timer.
 */
package flc.ast.activity;

import app.dispatch.TaskRunnable;

import app.listener.VideoCompletionListener;
import app.listener.VideoPreparedListener;
import app.listener.BackClickListener;
import app.listener.SeekBarListener;

import callback.SplitItemClickListener2;

import bean.SplitItem;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ads.AdCallbackHolder;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.VideoSplitAdapter;
import flc.ast.databinding.ActivityVideoMergeBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import video.VideoMerger;

import stark.common.basic.utils.MediaUtil;

public class VideoMergeActivity extends BaseAc<ActivityVideoMergeBinding> implements SplitItemClickListener2 {

    public static String sVideoPath;
    /**
     * The same list object becomes the adapter's items, so each add or swap here is visible to the
     * adapter once it is notified.
     */
    private List<SplitItem> mVideoSplitBeanList;
    private VideoSplitAdapter mVideoSplitAdapter;
    private int mCurrentPlayPosition;
    private Handler mHandler;
    /**
     * Created once per activity, so stopTime removes exactly the instance that startTime posted.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 17);

    @Override
    public int onCreate() {
        return R.layout.activity_video_merge;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.topStyle.tvTitle.setText(getString(R.string.video_merge_title));
        mVideoSplitBeanList = new ArrayList<>();
        mVideoSplitAdapter = new VideoSplitAdapter();
        mVideoSplitAdapter.context = this.mContext;
        mVideoSplitAdapter.items = mVideoSplitBeanList;
        String path = sVideoPath;
        String dur = TimeUtils.millis2String(MediaUtil.getDuration(path), "mm:ss");
        // The list starts with the source video; the strip's delete mark can remove any clip, so
        // save rejects fewer than two.
        mVideoSplitBeanList.add(new SplitItem(path, dur));
        mDataBinding.rvMerge.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvMerge.setAdapter(mVideoSplitAdapter);
        mVideoSplitAdapter.activity = this;
        // Created on the thread that runs initView, so the timer task is posted to that thread's
        // looper.
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));
        mDataBinding.videoView.setVideoPath(sVideoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 3));
        mDataBinding.videoView.setOnPreparedListener(new VideoPreparedListener(this, 3));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 4));
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 17));
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the startActivityForResult call in onViewClick type 1. The picked
        // clip's path and preformatted duration arrive as extras and are appended at the end of
        // the strip.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String path = data.getStringExtra("selectVideoPath");
            String dur = data.getStringExtra("selectVideoTime");
            mVideoSplitBeanList.add(new SplitItem(path, dur));
            mVideoSplitAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller on every back press, whether or not a merge ran.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void save() {
        if (mVideoSplitBeanList.size() <= 1) {
            Toast.makeText(mContext, R.string.merge_min_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        // Paths are collected in list order, so the strip order is the merge order. For example,
        // moving A one step later in [A, B, C] gives the merge input [B, A, C].
        ArrayList<String> selectedVideoList = new ArrayList<>();
        for (SplitItem videoBean : mVideoSplitBeanList) {
            selectedVideoList.add(videoBean.path);
        }
        // The dialog text starts at 0% before merge is called with the paths and an
        // AdCallbackHolder.
        showDialog(getString(R.string.video_merge_start) + "0%");
        VideoMerger.instance.merge(selectedVideoList, new AdCallbackHolder(this, 4));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlay:
                // isPlaying decides the toggle: a playing video is paused and its timer stopped;
                // otherwise it starts and the timer is posted.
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
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
    }

    @Override
    public void onViewClick(int type, View view, int position, List<SplitItem> videoBeanList) {
        switch (type) {
            case 1:
                ChooseAlbumActivity.sEnterType = 15;
                ChooseAlbumActivity.sHasPhotoType = false;
                ChooseAlbumActivity.hasPermission = true;
                ChooseAlbumActivity.sHasAgain = true;
                startActivityForResult(new Intent(this.mContext, ChooseAlbumActivity.class), 100);
                break;
            case 2:
                if (view.getId() == R.id.tvSplit) {
                    stopTime();
                    // The running timer is stopped before the tapped clip loads. The clip then
                    // starts from 00:00 and shows the duration string stored when it was added.
                    mCurrentPlayPosition = position;
                    mDataBinding.ivPlay.setImageResource(R.drawable.icon_bfz);
                    mDataBinding.tvCurrentTime.setText("00:00");
                    mDataBinding.tvTotalTime.setText(mVideoSplitBeanList.get(mCurrentPlayPosition).time);
                    mDataBinding.videoView.setVideoPath(mVideoSplitBeanList.get(mCurrentPlayPosition).path);
                    mDataBinding.videoView.start();
                    startTime();
                } else if (view.getId() == R.id.tvIndexAdd) {
                    // The one-clip check runs first, so with a single clip its toast wins, even
                    // though position 0 is also the last index.
                    if (mVideoSplitBeanList.size() <= 1) {
                        ToastUtils.showShort(R.string.merge_move_one_toast);
                        return;
                    }
                    if (position == mVideoSplitBeanList.size() - 1) {
                        ToastUtils.showShort(R.string.merge_move_last_toast);
                        return;
                    }
                    // Moves the tapped clip one place later: position 1 in [A, B, C] gives [A, C,
                    // B]. The last position was rejected above because position + 1 would be out
                    // of range.
                    Collections.swap(mVideoSplitBeanList, position, position + 1);
                    mVideoSplitAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Drops pending posts of the task; onDestroy and clip switching rely on this to halt timer
        // updates.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    // Static accessors used by the listener and task classes.
    public static Handler getHandler(VideoMergeActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoMergeActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static void stopPlaybackTimer(VideoMergeActivity activity) {
        activity.stopTime();
    }
}
