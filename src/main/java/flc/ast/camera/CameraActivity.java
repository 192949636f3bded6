/*
 * Runs a full-screen camera screen for photos and video snapshots, with toggles for flash, grid,
 * tap-to-shoot, self-timer, lens facing, exposure and live filters. Button clicks arrive through
 * onClickCallback and are routed to small click handlers that drive the CameraView. The camera
 * listener fills mCameraOptions when a camera opens and clears it on close or error, and the
 * exposure code uses it only while it is set. The self-timer path hands off to ReadyView, whose
 * countdown calls back into clickTakePicVideo. A taken picture is passed on to ImageActivity
 * through a static field.
 */
package flc.ast.camera;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import flc.ast.R;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.databinding.ActivityCkCameraBinding;
import flc.ast.imgedit.ImageActivity;

import java.io.File;

import n.b.c.e.AdManager;
import n.b.c.i.Immersion;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Screen controller; the layout comes from the R id returned by onCreate, and the views are wired
 * up once in initView.
 */
public class CameraActivity extends BaseNoModelActivity<ActivityCkCameraBinding> {

    /**
     * Capabilities of the open camera, or null while none is open.
     */
    public CameraOptions mCameraOptions;

    /**
     * Handler used only for the one-second recording-time ticks.
     */
    public Handler mHandler = new Handler();

    /**
     * Seconds shown on the recording timer; reset to 0 by startRecordTime.
     */
    public int mRecordTime = 0;

    /**
     * Self-rescheduling tick: each run adds a second, shows it, then posts itself again, so it
     * keeps running until removeCallbacks. For example, 75 ticks pass 75000 ms to
     * TimeUtil.getMmss.
     */
    public Runnable mUpdateRecordTimeTask = new Runnable() {
        public void run() {
            mRecordTime++;
            mDataBinding.tvRecordTime.setText(TimeUtil.getMmss(mRecordTime * 1000L));
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Countdown overlay used when the self-timer is on.
     */
    public ReadyView mReadyView;

    /**
     * Self-timer flag, flipped by the delay button.
     */
    public boolean isOpenDelaySnap;

    @Override
    public int onCreate() {
        Immersion.apply(this);
        return R.layout.activity_ck_camera;
    }

    @Override
    public void initView() {
        // The ad is loaded into rlContainer before the camera and the controls are set up.
        AdManager.getInstance().loadAd(this, mDataBinding.rlContainer);
        initCameraView();
        mReadyView = findViewById(R.id.readyView);
        // The countdown value is not used; a finished countdown always triggers the same capture
        // path as the shutter button.
        mReadyView.setDelegate(new ReadyView.CountdownListener() {
            @Override
            public void onCountdownFinished(int value) {
                clickTakePicVideo();
            }
        });
        initTopView();
        initBottomView();
    }

    @Override
    public void initData() {
    }

    private void initTopView() {
        // Back goes through onBackPressed, so an open filter panel is closed first.
        mDataBinding.includeTopCtrl.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.includeTopCtrl.ivFlash.setOnClickListener(this);
        mDataBinding.includeTopCtrl.ivDelay.setOnClickListener(this);
        mDataBinding.includeTopCtrl.ivTap.setOnClickListener(this);
        mDataBinding.includeTopCtrl.ivCameraSwitch.setOnClickListener(this);
        mDataBinding.includeTopCtrl.ivNine.setOnClickListener(this);
    }

    private void initCameraView() {
        // Binding the camera to this activity's lifecycle lets CameraView open and close the
        // camera with the screen.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenWidth = DensityUtil.getWith(this);
        int screenHeight = DensityUtil.getHeight(this);

        // Both size selectors come from the screen: one from the area (height times width, e.g.
        // 1080 x 2340 = 2527200), the other matches sizes whose width equals the screen width.
        SizeSelector maxAreaSelector = SizeSelectors.maxArea(screenHeight * screenWidth);
        SizeSelector widthSelector = SizeSelectors.withFilter(size -> size.getWidth() == screenWidth);
        // SizeSelectors.and keeps only the sizes that pass both selectors, so a picture size must
        // fit the area limit and also match the screen width.
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(maxAreaSelector, widthSelector));

        // mCameraOptions is set only on onCameraOpened and cleared on onCameraClosed and onCameraError. The brightness handlers
        // check it for null, so they ignore input while no camera is open.
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions info) {
                updateOnCameraOpened(info);
            }

            @Override
            public void onCameraClosed() {
                mCameraOptions = null;
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                mCameraOptions = null;
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // The result goes to ImageActivity through a static field instead of the intent,
                // so it has to be set before the activity starts.
                ImageActivity.sPicResult = result;
                startActivity(ImageActivity.class);
            }

            @Override
            public void onVideoRecordingEnd() {
            }

            @Override
            public void onVideoRecordingStart() {
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
            }
        });
    }

    private void initBottomView() {
        mDataBinding.includeBottomCtrl.tvBrightness.setOnClickListener(this);
        // The slider starts at half its span, for example 50 on a 0 to 100 bar.
        float maxProgress = mDataBinding.rsbBrightness.getMaxProgress();
        float minProgress = mDataBinding.rsbBrightness.getMinProgress();
        mDataBinding.rsbBrightness.setProgress((maxProgress - minProgress) / 2);
        mDataBinding.rsbBrightness.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float left, float right, boolean isFromUser) {
                // Only user drags change exposure, and only while a camera is open; the left thumb
                // is cut to an int before it is converted.
                if (isFromUser && mCameraOptions != null) {
                    // map the seek bar progress onto the camera's exposure correction range
                    float originProgress = ProgressConvertUtil.progress2value((int) left, mCameraOptions.getExposureCorrectionMinValue(), mCameraOptions.getExposureCorrectionMaxValue(), (int) view.getMaxProgress());
                    mDataBinding.cameraView.setExposureCorrection(originProgress);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        mDataBinding.includeBottomCtrl.tvFilter.setOnClickListener(this);
        mDataBinding.includeBottomCtrl.ivPicVideo.setOnClickListener(this);
    }

    /**
     * Called from onCameraOpened; from then on the brightness slider and button can act.
     */
    public void updateOnCameraOpened(CameraOptions options) {
        mCameraOptions = options;
    }

    /**
     * Torch state for the flash toggle: true means TORCH, false means OFF.
     */
    public boolean mIsSwitch;

    /**
     * Swaps the bottom controls for the filter panel and back again. The fragment is created and
     * added on first use, then shown or hidden. If it is no longer added, it is added again.
     */
    private void showOrHideFilterFragment(boolean isShow) {
        if (isShow) {
            mDataBinding.includeBottomCtrl.llCameraBottomCtrl.setVisibility(View.GONE);
            mDataBinding.flFragment.setVisibility(View.VISIBLE);
            if (mFilterFragment == null) {
                mFilterFragment = new CameraFilterFragment();
                // A picked filter goes straight to the CameraView preview.
                mFilterFragment.setListener(filter -> mDataBinding.cameraView.setFilter(filter));

                FragmentUtils.add(getSupportFragmentManager(), mFilterFragment, R.id.fl_fragment);
            } else {
                if (mFilterFragment.isAdded()) {
                    FragmentUtils.show(mFilterFragment);
                } else {
                    FragmentUtils.add(getSupportFragmentManager(), mFilterFragment, R.id.fl_fragment);
                }
            }
        } else {
            mDataBinding.includeBottomCtrl.llCameraBottomCtrl.setVisibility(View.VISIBLE);
            mDataBinding.flFragment.setVisibility(View.GONE);
            // Hiding keeps the fragment and its list, so a later show reuses it.
            if (mFilterFragment != null && mFilterFragment.isAdded()) {
                FragmentUtils.hide(mFilterFragment);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_Delay:
                isOpenDelaySnap = !isOpenDelaySnap;
                mDataBinding.includeTopCtrl.ivDelay.setImageResource(isOpenDelaySnap ? R.drawable.aayanshih2 : R.drawable.aayanshih);
                break;
            case R.id.iv_camera_switch:
                clickSwitchCamera();
                break;
            case R.id.iv_flash:
                clickFlash();
                break;
            case R.id.iv_nine:
                clickNineGrid();
                break;
            // With the self-timer on, capture waits for ReadyView to finish counting and to call
            // back. Otherwise it starts at once.
            case R.id.iv_pic_video:
                if (isOpenDelaySnap) {
                    mReadyView.startCountdown(1);
                } else {
                    clickTakePicVideo();
                }
                break;
            case R.id.iv_tap:
                clickTap();
                break;
            case R.id.tv_brightness:
                clickBrightness();
                break;
            case R.id.tv_filter:
                clickFilter();
                break;
        }
    }

    private void clickFlash() {
        // Each press flips between TORCH and OFF, with the matching icon.
        mIsSwitch = !mIsSwitch;
        mDataBinding.cameraView.setFlash(mIsSwitch ? Flash.TORCH : Flash.OFF);
        mDataBinding.includeTopCtrl.ivFlash.setImageResource(mIsSwitch ? R.drawable.aashanguangdeng : R.drawable.aashanguangdengh);
    }

    private void clickNineGrid() {
        // The current visibility of the grid overlay decides the new state and the icon.
        boolean visible = mDataBinding.rlGrid.getVisibility() == View.VISIBLE;
        mDataBinding.rlGrid.setVisibility(visible ? View.GONE : View.VISIBLE);
        mDataBinding.includeTopCtrl.ivNine.setImageResource(visible ? R.drawable.aamoshih : R.drawable.aamoshi);
    }

    private void clickTap() {
        // A tap mapped to NONE gets mapped to taking a snapshot. Any other mapping is cleared.
        if (mDataBinding.cameraView.getGestureAction(Gesture.TAP) == GestureAction.NONE) {
            mDataBinding.includeTopCtrl.ivTap.setImageResource(R.drawable.aashoushihuang);
            mDataBinding.cameraView.mapGesture(Gesture.TAP, GestureAction.TAKE_PICTURE_SNAPSHOT);
        } else {
            mDataBinding.includeTopCtrl.ivTap.setImageResource(R.drawable.aashoushihuangh);
            mDataBinding.cameraView.clearGesture(Gesture.TAP);
        }
    }

    private void clickFilter() {
        showOrHideFilterFragment(true);
    }

    /**
     * In PICTURE mode, a press while a picture is still being taken is ignored. In any other mode,
     * the same button starts or stops a video snapshot.
     */
    private void clickTakePicVideo() {
        if (mDataBinding.cameraView.getMode() == Mode.PICTURE) {
            if (mDataBinding.cameraView.isTakingPicture()) return;
            mDataBinding.cameraView.takePictureSnapshot();
        } else {
            if (mDataBinding.cameraView.isTakingVideo()) {
                mDataBinding.cameraView.stopVideo();
            } else {
                // If no video path can be made, nothing is recorded.
                String videoPath = WorkPathUtil.generateVideoFilePath(null);
                if (videoPath == null) return;
                mDataBinding.cameraView.takeVideoSnapshot(new File(videoPath));
            }
        }
    }

    private void clickBrightness() {
        // The brightness slider toggles only while a camera is open; if exposure correction is
        // unsupported, a toast is shown instead.
        if (mCameraOptions == null) return;
        if (!mCameraOptions.isExposureCorrectionSupported()) {
            ToastUtils.showShort(R.string.not_support_exposure_adjust_tip);
            return;
        }
        if (mDataBinding.rsbBrightness.getVisibility() == View.VISIBLE) {
            mDataBinding.rsbBrightness.setVisibility(View.GONE);
        } else {
            mDataBinding.rsbBrightness.setVisibility(View.VISIBLE);
        }
    }

    private void clickSwitchCamera() {
        // Any facing other than BACK switches to BACK.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    /**
     * Created lazily by showOrHideFilterFragment on the first filter press.
     */
    public CameraFilterFragment mFilterFragment;

    @Override
    public void onBackPressed() {
        // While the filter panel shows, back hides it instead of leaving.
        if (mFilterFragment != null && mFilterFragment.isAdded() && !mFilterFragment.isHidden()) {
            showOrHideFilterFragment(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so that the timer does not keep posting after the screen is
        // gone.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    /**
     * Counts the recording time from 0, one tick a second, until stopRecordTime.
     */
    public void startRecordTime() {
        // The first tick comes after one second, so the display shows one second on the first
        // update.
        mRecordTime = 0;
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    /**
     * Removes the pending tick, which ends the self-rescheduling loop.
     */
    public void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

}
