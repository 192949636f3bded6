/*
 * Previews a video and lets the user pick one filter from a list. Picking a filter runs EpEditor
 * on the source into a new file while a progress dialog blocks the screen, and ActionCallback gets
 * the output path when the run ends. Entry 0 switches back to the source with no processing.
 * mResultPath tracks what save will copy, and mTaskUpdateTime on mHandler drives the time label
 * while playing. Static accessors give the listener and task classes the dialog, the handler, the
 * result path and the timer.
 */
package flc.ast.activity;

import app.callback.ActionCallback;

import app.dispatch.TaskRunnable;

import app.listener.BackClickListener;
import app.listener.SeekBarListener;
import app.listener.VideoCompletionListener;
import app.listener.VideoPreparedListener;

import bean.FilterBean;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ImageFilterAdapter;
import flc.ast.databinding.ActivityVideoFilterBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

/**
 * Plays sVideoPath and writes a filtered copy through EpEditor when a filter is picked; save
 * copies the last result, or the source while the original is picked, to public storage.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    /**
     * Must be set before this screen opens; every filter run reads it, never a previous result.
     */
    public static String sVideoPath;
    /**
     * Filter n is PhotoProcessing's filter n for video, so it bears the photo list's title and
     * preview; entry 0 is the unfiltered original.
     */
    private static final String[] FILTERS = {null, "hue=s=0",
            "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131",
            "lutrgb=r=val*1.1+15:g=val*1.03+5:b=val*.85", "lutrgb=r=val*.85:g=val*1.03+5:b=val*1.1+15",
            "lutrgb=r=(val-128)*1.4+128:g=(val-128)*1.4+128:b=(val-128)*1.4+128",
            "lutrgb=r=val*.75+64:g=val*.75+64:b=val*.75+64", "negate",
            "lutrgb=r=round(val/85)*85:g=round(val/85)*85:b=round(val/85)*85",
            "lutrgb=r=val*.75+50:g=val*.72+45:b=val*.65+40", "eq=saturation=1.7", "vignette"};
    /**
     * Preview drawables by list position. Both this array and FILTERS hold 12 entries and must
     * stay the same length, because initData indexes both with one counter.
     */
    private static final int[] FILTER_IMAGES = {R.drawable.filter1, R.drawable.filter2, R.drawable.filter3, R.drawable.filter4, R.drawable.filter5,
            R.drawable.filter6, R.drawable.filter7, R.drawable.filter8, R.drawable.filter9, R.drawable.filter10, R.drawable.filter11, R.drawable.filter12};
    private Handler mHandler;
    /**
     * Horizontal, non-cancelable dialog shown for the whole of a filter run; other classes reach
     * it through getDialog.
     */
    private ProgressDialog mDialog;
    private ImageFilterAdapter mFilterAdapter;
    /**
     * Index of the marked row. It starts at 0 to match the unfiltered entry that initData marks.
     */
    private int mFilterPos;
    /**
     * The file that save copies: the source at start and after entry 0 is picked, otherwise
     * whatever path setResultPath last stored.
     */
    private String mResultPath;

    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 16);

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.topStyle.tvTitle.setText(R.string.video_filter_title);
        mHandler = new Handler();
        mResultPath = sVideoPath;
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setMessage(getString(R.string.filter_applying));
        mDialog.setCancelable(false);
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));
        mDataBinding.videoView.setVideoPath(sVideoPath);
        // Seeking to 1 ms puts a frame on screen before playback starts; onResume repeats it.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 2));
        mDataBinding.videoView.setOnPreparedListener(new VideoPreparedListener(this, 2));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
        mDataBinding.topStyle.ivBack.setOnClickListener(new BackClickListener(this, 16));
        mDataBinding.topStyle.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);

        mFilterAdapter = new ImageFilterAdapter();
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<FilterBean> list = new ArrayList<>();
        // The title array must hold at least FILTERS.length entries, or names[i] throws.
        String[] names = getResources().getStringArray(R.array.pic_filter_titles);
        for (int i = 0; i < FILTERS.length; i++) {
            // Only entry 0 starts selected, which matches mFilterPos starting at 0.
            list.add(new FilterBean(names[i], FILTER_IMAGES[i], i == 0));
        }
        mFilterAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old mark is cleared before the new one is set. Tapping the marked row again keeps it
        // marked and runs that filter again.
        mFilterAdapter.getItem(mFilterPos).selected = false;
        mFilterAdapter.getItem(position).selected = true;
        mFilterPos = position;
        mFilterAdapter.notifyDataSetChanged();
        // The timer stops before either branch so it never ticks over a paused or reloading
        // player.
        stopTime();
        if (FILTERS[position] == null) {
            mResultPath = sVideoPath;
            mDataBinding.videoView.setVideoPath(sVideoPath);
            mDataBinding.ivPlay.setImageResource(R.drawable.icon_bfz);
            mDataBinding.videoView.start();
            startTime();
            return;
        }
        // Each filter starts from the source, so picks never stack. VideoLoadRunnable plays the
        // result or reports the failure.
        mDataBinding.videoView.pause();
        mDataBinding.ivPlay.setImageResource(R.drawable.bjddg_ic_bf);
        mDialog.setProgress(0);
        mDialog.show();
        // outputPath is passed to ActionCallback as well as to EpEditor, since the result file is
        // only known inside that callback.
        String outputPath = FileUtil.generateFilePath("/videoEdit", ".mp4");
        EpVideo epVideo = new EpVideo(sVideoPath);
        epVideo.addFilter(FILTERS[position]);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new ActionCallback(1, this, outputPath));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivSave:
                // Copies whatever mResultPath holds, so a save just after picking entry 0 copies
                // the untouched source.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, mResultPath);
                ToastUtils.showShort(R.string.save_success);
                break;
            case R.id.ivPlay:
                // Toggles playback and keeps the icon and the timer in step with the player's
                // state.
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
        }
    }

    private void startTime() {
        // post queues the task with no delay, unlike the camera screen's timer, which posts its
        // first tick after one second.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removing callbacks when none are pending does nothing, so this is called freely before
        // every reload or pause.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    // Static accessors used by the listener and task classes.
    public static Handler getHandler(VideoFilterActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(VideoFilterActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static ProgressDialog getDialog(VideoFilterActivity activity) {
        return activity.mDialog;
    }

    public static void setResultPath(VideoFilterActivity activity, String path) {
        activity.mResultPath = path;
    }

    public static void startPlaybackTimer(VideoFilterActivity activity) {
        activity.startTime();
    }

    public static void stopPlaybackTimer(VideoFilterActivity activity) {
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
        stopTime();
        // A dialog still showing from a run in progress is dismissed here, together with the
        // pending tick.
        if (mDialog.isShowing()) mDialog.dismiss();
    }
}
