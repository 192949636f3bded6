/*
 * Runs a camera preview tied to the activity's lifecycle and turns shutter presses into picture or
 * video snapshots. The camera and click listener classes call back into the activity through its
 * static accessors. handleCameraOpened and handleCameraClosed gate the shutter through
 * mCameraOptions, and onRecordingStarted and onRecordingEnded start and stop the timer task on
 * mHandler. The flash button toggles the torch and the switch button flips the lens. The filter
 * button opens a dialog, built on first use, that applies the tapped filter to the live preview.
 */
package flc.ast.activity;

import app.dispatch.TaskRunnable;

import app.listener.CameraEventListener;
import app.listener.ShotClickListener;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.camera.CameraFilterAdapter;
import flc.ast.camera.CameraFilterFragment;
import flc.ast.databinding.ActivityShotBinding;
import flc.ast.databinding.DialogFilterShotStyleBinding;

import java.io.File;

import stark.common.basic.utils.FileUtil;

/**
 * Camera screen: a press on the shutter takes a picture, a long press records a video that stops
 * on a second press or at 11 s. CameraEventListener opens the result in the preview screens.
 */
public class ShotActivity extends BaseAc<ActivityShotBinding> {

    /**
     * Created in initView, so the static accessors and onDestroy expect initView to have run
     * first.
     */
    private Handler mHandler;
    /**
     * Whole seconds shown by the time label. It is reset to 0 when a recording starts, and read
     * and written from outside through the accessors.
     */
    private int mRecordTime;
    /**
     * Set while a camera is open; the shutter does nothing without it.
     */
    private CameraOptions mCameraOptions;
    /**
     * Built once by showFilterDialog and kept, so the marked filter row survives between openings.
     */
    private Dialog mDialog;
    /**
     * True while the torch is on; the flash button only switches between TORCH and OFF.
     */
    private boolean mIsSwitch;

    /**
     * The same instance is posted and later passed to removeCallbacks, which only cancels that
     * exact Runnable.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this, 12);

    @Override
    public int onCreate() {
        return R.layout.activity_shot;
    }

    @Override
    public void initView() {
        mHandler = new Handler();
        // Binding the view to this lifecycle lets it open and close the camera as the activity
        // resumes and pauses.
        mDataBinding.cameraView.setLifecycleOwner(this);
        mDataBinding.cameraView.addCameraListener(new CameraEventListener(this, 0));
        mDataBinding.ivBack.setOnClickListener(new ShotClickListener(this, 0));
        mDataBinding.ivFlash.setOnClickListener(v -> {
            mIsSwitch = !mIsSwitch;
            mDataBinding.cameraView.setFlash(mIsSwitch ? Flash.TORCH : Flash.OFF);
            mDataBinding.ivFlash.setImageResource(mIsSwitch ? R.drawable.aashanguangdeng : R.drawable.aashanguangdengh);
        });
        mDataBinding.ivCameraSwitch.setOnClickListener(v -> mDataBinding.cameraView.setFacing(
                mDataBinding.cameraView.getFacing() == Facing.BACK ? Facing.FRONT : Facing.BACK));
        mDataBinding.ivFilter.setOnClickListener(v -> showFilterDialog());
        mDataBinding.circleProgress.setOnClickListener(this);
        mDataBinding.circleProgress.setOnLongClickListener(v -> {
            // Returning false when no camera is open or a video is already running leaves the long
            // press unhandled. The release is then treated as a normal click and reaches
            // onClickCallback, which stops the recording.
            if (mCameraOptions == null || mDataBinding.cameraView.isTakingVideo()) return false;
            // Each long press asks FileUtil for a new .mp4 path; the finished file is reported to
            // the camera listener added above.
            String videoPath = FileUtil.generateFilePath("/video", ".mp4");
            mDataBinding.cameraView.takeVideoSnapshot(new File(videoPath));
            return true;
        });
    }

    @Override
    public void initData() {
    }

    /**
     * The camera screen's filter list in a dialog made on first use: a tapped row is marked and
     * its filter set on the camera.
     */
    private void showFilterDialog() {
        if (mDialog == null) {
            DialogFilterShotStyleBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_filter_shot_style, null, false);
            binding.ivClose.setOnClickListener(new ShotClickListener(this, 1));
            binding.rvFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            CameraFilterAdapter adapter = new CameraFilterAdapter();
            adapter.setOnItemClickListener((baseAdapter, view, position) -> {
                // The row is marked before its filter is set on the live preview; later openings
                // reuse this same adapter.
                adapter.setSelPos(position);
                mDataBinding.cameraView.setFilter(adapter.getData().get(position).getFilter());
            });
            adapter.setNewInstance(CameraFilterFragment.loadFilters(getResources().getStringArray(R.array.filterStrArr)));
            binding.rvFilter.setAdapter(adapter);
            mDialog = new Dialog(this);
            mDialog.setContentView(binding.getRoot());
        }
        mDialog.show();
    }

    @Override
    public void onClickCallback(View v) {
        if (mCameraOptions == null) return;
        // A tap during recording stops it. Otherwise it takes a picture only if none is in
        // progress, so a fast double tap gives a single snapshot.
        if (mDataBinding.cameraView.isTakingVideo()) {
            mDataBinding.cameraView.stopVideo();
        } else if (!mDataBinding.cameraView.isTakingPicture()) {
            mDataBinding.cameraView.takePictureSnapshot();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending tick so it cannot run after the activity is gone.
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
        // Only the pending tick is removed; the label keeps the last time it showed.
        activity.mHandler.removeCallbacks(activity.mTaskUpdateTime);
    }
}
