// Stand-in for the camera kit's altimeter screen binding; this program has no such screen.
package com.stark.camera.kit.databinding;

import android.widget.ImageView;

public class ActivityCkAltimeterDefBinding {
    public ImageView ivStep;
}
