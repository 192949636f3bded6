package flc.ast.activity;

import app.dispatch.TaskRunnable;

import app.listener.CameraEventListener;
import app.listener.ShotClickListener;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.otaliastudios.cameraview.CameraOptions;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShotBinding;

import java.io.File;

import stark.common.basic.utils.FileUtil;

/**
 * Camera screen: a press on the shutter takes a picture, a long press records a video that stops
 * on a second press or at 11 s. CameraEventListener opens the result in the preview screens.
 */
public class ShotActivity extends BaseAc<ActivityShotBinding> {

    private Handler mHandler;
    private int mRecordTime;
    /**
     * Set while a camera is open; the shutter does nothing without it.
     */
    private CameraOptions mCameraOptions;
    private Dialog mDialog;

    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 12);

    @Override
    public int onCreate() {
        return R.layout.activity_shot;
    }

    @Override
    public void initView() {
        mHandler = new Handler();
        mDataBinding.cameraView.setLifecycleOwner(this);
        mDataBinding.cameraView.addCameraListener(new CameraEventListener(this, 0));
        mDataBinding.ivBack.setOnClickListener(new ShotClickListener(this, 0));
        mDataBinding.circleProgress.setOnClickListener(this);
        mDataBinding.circleProgress.setOnLongClickListener(v -> {
            if (mCameraOptions == null || mDataBinding.cameraView.isTakingVideo()) return false;
            String videoPath = FileUtil.generateFilePath("/video", ".mp4");
            mDataBinding.cameraView.takeVideoSnapshot(new File(videoPath));
            return true;
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (mCameraOptions == null) return;
        if (mDataBinding.cameraView.isTakingVideo()) {
            mDataBinding.cameraView.stopVideo();
        } else if (!mDataBinding.cameraView.isTakingPicture()) {
            mDataBinding.cameraView.takePictureSnapshot();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    // Static accessors used by the listener and task classes.
    public static Handler getHandler(ShotActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getTaskUpdateTime(ShotActivity activity) {
        return activity.mTaskUpdateTime;
    }

    public static int getRecordTime(ShotActivity activity) {
        return activity.mRecordTime;
    }

    public static void setRecordTime(ShotActivity activity, int recordTime) {
        activity.mRecordTime = recordTime;
    }

    public static Dialog getDialog(ShotActivity activity) {
        return activity.mDialog;
    }

    public static void handleCameraOpened(ShotActivity activity, CameraOptions options) {
        activity.mCameraOptions = options;
    }

    public static void handleCameraClosed(ShotActivity activity) {
        activity.mCameraOptions = null;
    }

    /**
     * The time label counts whole seconds from 0; the first tick comes after one second.
     */
    public static void onRecordingStarted(ShotActivity activity) {
        activity.mRecordTime = 0;
        activity.mDataBinding.tvRecordTime.setText("00:00");
        activity.mHandler.postDelayed(activity.mTaskUpdateTime, 1000L);
    }

    public static void onRecordingEnded(ShotActivity activity) {
        activity.mHandler.removeCallbacks(activity.mTaskUpdateTime);
    }
}
