/*
 * Holds typed references to the clip screen's views. A subclass finds them and passes them in,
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

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Clip screen: the player, the clip track, the top bar, play, the banner container, the seek bar and
 * the time labels.
 */
public abstract class ActivityVideoClipsBinding extends ViewDataBinding {

    public final VideoView videoView;

    /**
     * Typed as the track library's ScrollClipVideoTrackView, so its clip methods are reachable
     * without a cast.
     */
    public final ScrollClipVideoTrackView trackView;

    public final ItemTopStyleBinding topStyle;

    public final ImageView ivPlay;

    public final StkRelativeLayout container;

    public final SeekBar seekBar;

    public final TextView tvTotalTime;

    public final TextView tvCurrentTime;

    /**
     * Eight views in field order. tvTotalTime comes before tvCurrentTime and both are TextViews,
     * so swapping them compiles and puts the times in the wrong labels.
     */
    public ActivityVideoClipsBinding(DataBindingComponent bindingComponent, View root,
            VideoView videoView,
            ScrollClipVideoTrackView trackView,
            ItemTopStyleBinding topStyle,
            ImageView ivPlay,
            StkRelativeLayout container,
            SeekBar seekBar,
            TextView tvTotalTime,
            TextView tvCurrentTime) {
        // One local field slot, matching the other bindings here that carry a top bar binding.
        super(bindingComponent, root, 1);
        this.videoView = videoView;
        this.trackView = trackView;
        this.topStyle = topStyle;
        this.ivPlay = ivPlay;
        this.container = container;
        this.seekBar = seekBar;
        this.tvTotalTime = tvTotalTime;
        this.tvCurrentTime = tvCurrentTime;
    }
}
