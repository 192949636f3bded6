// Stand-in for the camera kit's ID photo screen binding; this program has no such screen.
package com.stark.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;

import com.otaliastudios.cameraview.CameraView;

public class ActivityCkIdCameraBinding {
    public CameraView cameraView;
    public ImageView ivPreview;
    public ImageView ivFrame;
    public View llTakePhoto;
    public View llConfirm;
}
