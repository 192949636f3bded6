// Stand-in for the camera kit's base camera screen; this program has no such screen.
package com.stark.camera.kit.base;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class BaseCameraViewActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    public abstract void onCameraOpened(CameraOptions options);

    public abstract void onCameraClosed();

    public abstract void onCameraError(CameraException exception);

    public abstract void onPictureTaken(PictureResult result);

    public abstract void onVideoTaken(VideoResult result);

    public abstract void onVideoRecordingStart();

    public abstract void onVideoRecordingEnd();
}
