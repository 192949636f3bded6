// Stand-in for the binding of the maker's video-editor speed panel; only an unreached branch of SeekBarListener names it.
package com.stark.ve.databinding;

import android.widget.TextView;

public class FragmentVeSpeedOperationBinding {
    public TextView tvSpeed;
}
