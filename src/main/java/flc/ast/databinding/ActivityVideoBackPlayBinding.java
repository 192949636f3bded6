/*
 * Holds typed references to the reverse screen's views. A subclass finds them and passes them in,
 * each one is kept in a final field, and the top bar arrives as a nested binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Reverse screen: the player, the top bar, play, the banner container, the seek bar, the forward
 * and reverse options and the time labels.
 */
public abstract class ActivityVideoBackPlayBinding extends ViewDataBinding {

    public final VideoView videoView;

    public final ItemTopStyleBinding topStyle;

    public final ImageView ivPlay;

    public final StkRelativeLayout container;

    public final SeekBar seekBar;

    /**
     * llVideoBack and llVideoUpend are typed TextView, so code reaches them as text views without
     * a cast.
     */
    public final TextView llVideoBack;

    public final TextView tvTotalTime;

    public final TextView llVideoUpend;

    public final TextView tvCurrentTime;

    /**
     * Nine views in field order. Four TextViews are interleaved (option, total time, option,
     * current time), so mixing them up still compiles.
     */
    public ActivityVideoBackPlayBinding(DataBindingComponent bindingComponent, View root,
            VideoView videoView,
            ItemTopStyleBinding topStyle,
            ImageView ivPlay,
            StkRelativeLayout container,
            SeekBar seekBar,
            TextView llVideoBack,
            TextView tvTotalTime,
            TextView llVideoUpend,
            TextView tvCurrentTime) {
        // One local field slot, as in each binding here that holds a nested ItemTopStyleBinding.
        super(bindingComponent, root, 1);
        this.videoView = videoView;
        this.topStyle = topStyle;
        this.ivPlay = ivPlay;
        this.container = container;
        this.seekBar = seekBar;
        this.llVideoBack = llVideoBack;
        this.tvTotalTime = tvTotalTime;
        this.llVideoUpend = llVideoUpend;
        this.tvCurrentTime = tvCurrentTime;
    }
}
