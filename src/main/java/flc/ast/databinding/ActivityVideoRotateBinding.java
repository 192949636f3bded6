/*
 * Gives the rotate and flip screen's code typed handles to its views. A subclass resolves them
 * from the inflated layout and hands them to the constructor. The constructor keeps each in a
 * final field that is never reassigned. The option labels are plain text views, so choosing and
 * highlighting an option is left to the screen code. The header is a nested binding whose views
 * are reached through it.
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
 * Rotate and flip screen: the player, the top bar, play, the banner container, the seek bar, the time
 * labels and the four options.
 */
public abstract class ActivityVideoRotateBinding extends ViewDataBinding {

    public final VideoView videoView;

    /**
     * Binding of the included header layout rather than a view.
     */
    public final ItemTopStyleBinding topStyle;

    public final ImageView ivPlay;

    public final StkRelativeLayout container;

    public final SeekBar seekBar;

    public final TextView tvTotalTime;

    /**
     * First of the four option labels: flip vertically, flip horizontally, original rotation and
     * clockwise 270. Each is a plain TextView, so any click handling is attached by the screen
     * code.
     */
    public final TextView tvFlipVertically;

    public final TextView tvFlipHorizontal;

    public final TextView tvRotationOriginal;

    public final TextView tvCurrentTime;

    public final TextView tvClockwise270;

    public ActivityVideoRotateBinding(DataBindingComponent bindingComponent, View root,
            VideoView videoView,
            ItemTopStyleBinding topStyle,
            ImageView ivPlay,
            StkRelativeLayout container,
            SeekBar seekBar,
            TextView tvTotalTime,
            TextView tvFlipVertically,
            TextView tvFlipHorizontal,
            TextView tvRotationOriginal,
            TextView tvCurrentTime,
            TextView tvClockwise270) {
        // The constructor's parameters are not in screen order, so a subclass must pass each view
        // in the matching position. Two TextViews in the wrong place would still compile, so a
        // swap would go unnoticed at build time. The third argument reserves one local observable
        // field slot.
        super(bindingComponent, root, 1);
        this.videoView = videoView;
        this.topStyle = topStyle;
        this.ivPlay = ivPlay;
        this.container = container;
        this.seekBar = seekBar;
        this.tvTotalTime = tvTotalTime;
        this.tvFlipVertically = tvFlipVertically;
        this.tvFlipHorizontal = tvFlipHorizontal;
        this.tvRotationOriginal = tvRotationOriginal;
        this.tvCurrentTime = tvCurrentTime;
        this.tvClockwise270 = tvClockwise270;
    }
}
