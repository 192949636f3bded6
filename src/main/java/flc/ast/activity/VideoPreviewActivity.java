package flc.ast.activity;

import app.dispatch.TaskRunnable;

import app.listener.VideoCompletionListener;
import app.listener.VideoPreparedListener;
import app.listener.BackClickListener;
import app.listener.SeekBarListener;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.V_2;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoPreviewBinding;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;

/**
 * Plays sVideoPath and copies that same file to public storage on save, with no edit applied.
 */
public class VideoPreviewActivity extends BaseAc<ActivityVideoPreviewBinding> {

    public static String sVideoPath;
    private Handler mHandler;
    /**
     * The same instance is posted and removed, so removeCallbacks in stopTime matches it.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 18);

    @Override
    public int onCreate() {
        return 2131492953;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.e);
        mHandler = new Handler();
        mDataBinding.h.setText("00:00");
        mDataBinding.g.setText(TimeUtils.millis2String(MediaUtil.getDuration(sVideoPath), "mm:ss"));
        mDataBinding.a.setVideoPath(sVideoPath);
        mDataBinding.a.seekTo(1);
        mDataBinding.a.setOnCompletionListener(new VideoCompletionListener(this, 4));
        mDataBinding.a.setOnPreparedListener(new VideoPreparedListener(this, 4));
        mDataBinding.f.setOnSeekBarChangeListener(new SeekBarListener(this, 5));
        mDataBinding.b.a.setOnClickListener(new BackClickListener(this, 18));
        mDataBinding.b.c.setText(2131755173);
        mDataBinding.b.b.setVisibility(View.GONE);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    private void save() {
        // Copies the source file unchanged; the message follows the call directly.
        FileP2pUtil.copyPrivateVideoToPublic(this.mContext, sVideoPath);
        V_2.c(2131755795);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.btnVideoPlayStatus:
                if (mDataBinding.a.isPlaying()) {
                    mDataBinding.c.setImageResource(2131230864);
                    mDataBinding.a.pause();
                    stopTime();
                } else {
                    mDataBinding.c.setImageResource(2131230946);
                    mDataBinding.a.start();
                    startTime();
                }
                break;
            case R.id.tvSave:
                save();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts at 1 ms again every time the activity comes back to the foreground.
        mDataBinding.a.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so the runnable does not run after the activity is gone.
        stopTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }
}
