// Stand-in for the maker's video-editor speed panel; only an unreached branch of SeekBarListener names it.
package com.stark.ve.speed;

import com.stark.ve.databinding.FragmentVeSpeedOperationBinding;

public class SpeedOperationFragment {
    public FragmentVeSpeedOperationBinding mDataBinding;
    public float mCurSpeed;
}
