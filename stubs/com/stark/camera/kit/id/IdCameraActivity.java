// Stand-in for the camera kit's ID photo screen; this program has no such screen.
package com.stark.camera.kit.id;

import android.app.Activity;
import android.graphics.Bitmap;

import com.stark.camera.kit.databinding.ActivityCkIdCameraBinding;

public class IdCameraActivity extends Activity {
    public ActivityCkIdCameraBinding mDataBinding;
    public Bitmap mCurBmp;
}
