/*
 * Gives the merge screen's code typed handles to its views, so it never has to look them up by id.
 * A subclass resolves each view from the inflated layout and passes it to the constructor, which
 * stores it in a final field that is never reassigned. The header is a nested binding rather than
 * a view, so its views and refreshes go through that binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Merge screen: the player, the top bar, play, the banner container, the clip strip, the seek bar and
 * the time labels.
 */
public abstract class ActivityVideoMergeBinding extends ViewDataBinding {

    public final VideoView videoView;

    /**
     * Binding of the included header layout rather than a view; work on the header's views goes
     * through this inner binding.
     */
    public final ItemTopStyleBinding topStyle;

    public final ImageView ivPlay;

    public final StkRelativeLayout container;

    /**
     * Strip of clips to merge; this binding only holds the list, and the screen code gives it its
     * adapter.
     */
    public final StkRecycleView rvMerge;

    public final SeekBar seekBar;

    public final TextView tvTotalTime;

    public final TextView tvCurrentTime;

    public ActivityVideoMergeBinding(DataBindingComponent bindingComponent, View root,
            VideoView videoView,
            ItemTopStyleBinding topStyle,
            ImageView ivPlay,
            StkRelativeLayout container,
            StkRecycleView rvMerge,
            SeekBar seekBar,
            TextView tvTotalTime,
            TextView tvCurrentTime) {
        // Reserves one local observable field slot in ViewDataBinding, the same count the other
        // screen bindings pass.
        super(bindingComponent, root, 1);
        this.videoView = videoView;
        this.topStyle = topStyle;
        this.ivPlay = ivPlay;
        this.container = container;
        this.rvMerge = rvMerge;
        this.seekBar = seekBar;
        this.tvTotalTime = tvTotalTime;
        this.tvCurrentTime = tvCurrentTime;
    }
}
