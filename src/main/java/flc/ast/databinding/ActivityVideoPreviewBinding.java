/*
 * Gives the video preview screen's code typed handles to its views. A subclass finds each view in
 * the inflated layout and passes it to the constructor. The constructor stores it in a final field
 * that is never reassigned. Unlike the editing screens, this one has a save button and no list.
 * The header is kept as a nested binding, so its views are reached through it.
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
 * Video preview: the player, the top bar, play, save, the banner container, the seek bar and the time
 * labels.
 */
public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {

    public final VideoView videoView;

    /**
     * Binding of the included header layout, not a view, so the header's own views are reached
     * through it.
     */
    public final ItemTopStyleBinding topStyle;

    public final ImageView ivPlay;

    /**
     * Save button, which only this preview screen has among the video screens shown.
     */
    public final ImageView ivSave;

    public final StkRelativeLayout container;

    public final SeekBar seekBar;

    public final TextView tvTotalTime;

    public final TextView tvCurrentTime;

    public ActivityVideoPreviewBinding(DataBindingComponent bindingComponent, View root,
            VideoView videoView,
            ItemTopStyleBinding topStyle,
            ImageView ivPlay,
            ImageView ivSave,
            StkRelativeLayout container,
            SeekBar seekBar,
            TextView tvTotalTime,
            TextView tvCurrentTime) {
        // Reserves one local observable field slot in ViewDataBinding; the row bindings pass zero.
        super(bindingComponent, root, 1);
        this.videoView = videoView;
        this.topStyle = topStyle;
        this.ivPlay = ivPlay;
        this.ivSave = ivSave;
        this.container = container;
        this.seekBar = seekBar;
        this.tvTotalTime = tvTotalTime;
        this.tvCurrentTime = tvCurrentTime;
    }
}
