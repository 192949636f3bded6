// Stand-in for the camera kit's altimeter screen; this program has no such screen.
package com.stark.camera.kit.height;

import android.app.Activity;

import com.stark.camera.kit.databinding.ActivityCkAltimeterDefBinding;

public class AltimeterDefActivity extends Activity {
    public ActivityCkAltimeterDefBinding mDataBinding;
}
