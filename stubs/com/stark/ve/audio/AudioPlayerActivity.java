// Stand-in for the maker's video-editor audio player screen; only unreached branches of the video listeners name it.
package com.stark.ve.audio;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class AudioPlayerActivity extends BaseNoModelActivity<ViewDataBinding> {
    /**
     * Shows whether the audio plays.
     */
    public abstract void playStateChange(boolean playing);
}
