// Stand-in for the camera kit's picture preview screen; this program has no such screen.
package com.stark.camera.kit.filter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.otaliastudios.cameraview.PictureResult;
import com.stark.camera.kit.databinding.ActivityCkPicPreviewBinding;

public class PicPreviewActivity extends Activity {
    public static PictureResult sPicResult;
    public static Bitmap watermarkBitmap;
    public static float watermarkLeftRate;
    public static float watermarkTopRate;
    public ActivityCkPicPreviewBinding mDataBinding;
    public Bitmap mRetBitmap;
}
