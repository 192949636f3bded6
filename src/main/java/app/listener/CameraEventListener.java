/*
 * Routes CameraView callbacks to one of three screens, chosen by the kind fixed at construction: 0
 * sends them to ShotActivity, 1 to CameraActivity, and any other value to BaseCameraViewActivity's
 * own handlers. Each callback casts the stored activity to the type its kind expects. The kind and
 * activity passed to the constructor must therefore match, or the first callback throws
 * ClassCastException. Captured pictures and videos reach the preview screens through static
 * fields, which are set just before the preview activity is started.
 */
package app.listener;

import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.stark.camera.kit.base.BaseCameraViewActivity;
import flc.ast.R;
import flc.ast.camera.CameraActivity;
import com.stark.camera.kit.filter.PicPreviewActivity;

import flc.ast.activity.ShotActivity;
import flc.ast.activity.VideoPreviewActivity;

import app.ads.AdCallbackHolder;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DensityUtil;

public final class CameraEventListener extends CameraListener {
    /**
     * Selects the branch in every callback. Only 0 and 1 have their own handling; every other
     * value falls through to the base camera activity's method of the same name.
     */
    public final int kind;
    public final BaseNoModelActivity activity;

    public CameraEventListener(BaseNoModelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCameraClosed() {
        // Kinds 0 and 1 do exactly what onCameraError does for them, so a failed camera and a
        // closed one leave those screens in the same state.
        switch (this.kind) {
            case 0:
                ShotActivity.handleCameraClosed((ShotActivity) this.activity);
                return;
            case 1:
                ((CameraActivity) this.activity).mCameraOptions = null;
                return;
            default:
                ((BaseCameraViewActivity) this.activity).onCameraClosed();
                return;
        }
    }

    @Override
    public final void onCameraError(CameraException cameraException) {
        switch (this.kind) {
            case 0:
                ShotActivity.handleCameraClosed((ShotActivity) this.activity);
                return;
            case 1:
                ((CameraActivity) this.activity).mCameraOptions = null;
                return;
            default:
                ((BaseCameraViewActivity) this.activity).onCameraError(cameraException);
                return;
        }
    }

    @Override
    public final void onCameraOpened(CameraOptions cameraOptions) {
        switch (this.kind) {
            case 0:
                ShotActivity.handleCameraOpened((ShotActivity) this.activity, cameraOptions);
                return;
            case 1:
                ((CameraActivity) this.activity).updateOnCameraOpened(cameraOptions);
                return;
            default:
                ((BaseCameraViewActivity) this.activity).onCameraOpened(cameraOptions);
                return;
        }
    }

    @Override
    public final void onPictureTaken(PictureResult pictureResult) {
        switch (this.kind) {
            case 0:
                // Starts from the captured size and swaps in the screen size when the picture has
                // more pixels. The comparison is by area, not by single sides.
                int width = pictureResult.getSize().getWidth();
                int height = pictureResult.getSize().getHeight();
                ShotActivity shotActivity = (ShotActivity) this.activity;
                int screenWidth = DensityUtil.getWith(shotActivity.mContext);
                int screenHeight = DensityUtil.getHeight(shotActivity.mContext);
                // Example: a 4000x3000 capture (12,000,000 pixels) on a 1080x2340 screen
                // (2,527,200) is requested as 1080x2340. A capture smaller in area than the screen
                // keeps its own size, even if one of its sides is longer than the screen's.
                if (width * height > screenWidth * screenHeight) {
                    width = screenWidth;
                    height = screenHeight;
                }
                // CameraView builds the bitmap asynchronously and hands it to the AdCallbackHolder
                // built with this listener and 1, so this method returns before the bitmap exists.
                pictureResult.toBitmap(width, height, new AdCallbackHolder(this, 1));
                return;
            case 1:
                CameraActivity cameraActivity = (CameraActivity) this.activity;
                // Watermark data is recorded only when rsbBrightness is VISIBLE; otherwise the
                // earlier static values stay as they are.
                if (cameraActivity.mDataBinding.rsbBrightness.getVisibility() == View.VISIBLE) {
                    // The position is stored as a fraction of readyView's size, so left 270 in a width
                    // of 1080 gives 0.25.
                    PicPreviewActivity.watermarkLeftRate = (cameraActivity.mDataBinding.rsbBrightness.getLeft() * 1.0f) / cameraActivity.mDataBinding.readyView.getWidth();
                    // Uses the same ratio for the vertical position: top 480 in a height of 1920
                    // gives 0.25.
                    PicPreviewActivity.watermarkTopRate = (cameraActivity.mDataBinding.rsbBrightness.getTop() * 1.0f) / cameraActivity.mDataBinding.readyView.getHeight();
                    // Snapshots the view as it is drawn when the picture arrives.
                    PicPreviewActivity.watermarkBitmap = ImageUtils.view2Bitmap(cameraActivity.mDataBinding.rsbBrightness);
                }
                // Unlike the watermark fields, sPicResult is set on every kind 1 picture. It must
                // be assigned before startActivity so the preview screen can read it.
                PicPreviewActivity.sPicResult = pictureResult;
                cameraActivity.startActivity(PicPreviewActivity.class);
                return;
            default:
                ((BaseCameraViewActivity) this.activity).onPictureTaken(pictureResult);
                return;
        }
    }

    @Override
    public final void onVideoRecordingEnd() {
        switch (this.kind) {
            case 0:
                // This mirrors onVideoRecordingStart: the controls hidden there are shown again and
                // the progress goes back to 0. Keep both lists in step.
                ShotActivity shotActivity = (ShotActivity) this.activity;
                shotActivity.mDataBinding.ivFlash.setVisibility(View.VISIBLE);
                shotActivity.mDataBinding.ivCameraSwitch.setVisibility(View.VISIBLE);
                shotActivity.mDataBinding.ivFilter.setVisibility(View.VISIBLE);
                shotActivity.mDataBinding.ivBack.setVisibility(View.VISIBLE);
                shotActivity.mDataBinding.tvRecordTime.setVisibility(View.GONE);
                shotActivity.mDataBinding.recordIndicator.setVisibility(View.GONE);
                shotActivity.mDataBinding.circleProgress.setProgressNum(0.0f, 1);
                ShotActivity.onRecordingEnded(shotActivity);
                return;
            case 1:
                CameraActivity cameraActivity = (CameraActivity) this.activity;
                // Kind 1 puts back the start icon, which onVideoRecordingStart swapped for the
                // stop icon, and shows ivTap again.
                cameraActivity.mDataBinding.includeBottomCtrl.ivPicVideo.setImageResource(R.drawable.icon_record_start);
                cameraActivity.mDataBinding.includeTopCtrl.ivTap.setVisibility(View.VISIBLE);
                cameraActivity.mDataBinding.llRecordTime.setVisibility(View.GONE);
                // Pairs with the startRecordTime call in onVideoRecordingStart.
                cameraActivity.stopRecordTime();
                return;
            default:
                ((BaseCameraViewActivity) this.activity).onVideoRecordingEnd();
                return;
        }
    }

    @Override
    public final void onVideoRecordingStart() {
        switch (this.kind) {
            case 0:
                // While recording, flash, camera switch, filter and back are GONE and the record
                // time and dot are shown. The progress ring is set to 100 with 11000 as its second
                // argument; the end callback resets it with 0 and 1.
                ShotActivity shotActivity = (ShotActivity) this.activity;
                shotActivity.mDataBinding.ivFlash.setVisibility(View.GONE);
                shotActivity.mDataBinding.ivCameraSwitch.setVisibility(View.GONE);
                shotActivity.mDataBinding.ivFilter.setVisibility(View.GONE);
                shotActivity.mDataBinding.ivBack.setVisibility(View.GONE);
                shotActivity.mDataBinding.tvRecordTime.setVisibility(View.VISIBLE);
                shotActivity.mDataBinding.recordIndicator.setVisibility(View.VISIBLE);
                shotActivity.mDataBinding.circleProgress.setProgressNum(100.0f, 11000);
                ShotActivity.onRecordingStarted(shotActivity);
                return;
            case 1:
                // ivTap is made INVISIBLE rather than GONE, so it keeps its layout space. rlContainer is
                // hidden here and is not shown again in onVideoRecordingEnd.
                CameraActivity cameraActivity = (CameraActivity) this.activity;
                cameraActivity.mDataBinding.includeBottomCtrl.ivPicVideo.setImageResource(R.drawable.icon_record_stop);
                cameraActivity.mDataBinding.includeTopCtrl.ivTap.setVisibility(View.INVISIBLE);
                cameraActivity.mDataBinding.llRecordTime.setVisibility(View.VISIBLE);
                cameraActivity.mDataBinding.rlContainer.setVisibility(View.GONE);
                cameraActivity.startRecordTime();
                return;
            default:
                ((BaseCameraViewActivity) this.activity).onVideoRecordingStart();
                return;
        }
    }

    @Override
    public final void onVideoTaken(VideoResult videoResult) {
        switch (this.kind) {
            case 0:
                // Kind 0 hands over only the file path as a String. Kind 1 passes the whole
                // VideoResult to the camera kit's VideoPreviewActivity; the two preview classes
                // share a name but live in different packages.
                VideoPreviewActivity.sVideoPath = videoResult.getFile().getPath();
                ((ShotActivity) this.activity).startActivity(VideoPreviewActivity.class);
                return;
            case 1:
                com.stark.camera.kit.filter.VideoPreviewActivity.sVideoResult = videoResult;
                ((CameraActivity) this.activity).startActivity(com.stark.camera.kit.filter.VideoPreviewActivity.class);
                return;
            default:
                ((BaseCameraViewActivity) this.activity).onVideoTaken(videoResult);
                return;
        }
    }
}
