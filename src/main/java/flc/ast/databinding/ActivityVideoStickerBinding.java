/*
 * Holds the views of the video sticker screen as public final fields, so screen code reads them
 * directly instead of looking them up. The constructor passes the root view to ViewDataBinding and
 * then stores each view once, in parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Video sticker screen: the player, the top bar, play, the sticker view, the banner container, the
 * sticker list, the seek bar and the time labels.
 */
public abstract class ActivityVideoStickerBinding extends ViewDataBinding {

    public final VideoView videoView;

    /**
     * This is a nested binding, not a view, so the top bar's own views are reached through its
     * fields.
     */
    public final ItemTopStyleBinding topStyle;

    public final ImageView ivPlay;

    public final StickerView stickerView;

    /**
     * As a layout, this can be the ViewGroup that BaseAc.getStartEvent1 loads the banner ad into.
     */
    public final StkRelativeLayout container;

    public final StkRecycleView rvSticker;

    public final SeekBar seekBar;

    public final TextView tvTotalTime;

    public final TextView tvCurrentTime;

    public ActivityVideoStickerBinding(DataBindingComponent bindingComponent, View root,
            VideoView videoView,
            ItemTopStyleBinding topStyle,
            ImageView ivPlay,
            StickerView stickerView,
            StkRelativeLayout container,
            StkRecycleView rvSticker,
            SeekBar seekBar,
            TextView tvTotalTime,
            TextView tvCurrentTime) {
        // ViewDataBinding's third argument is the count of local observable fields it tracks, 1
        // here.
        super(bindingComponent, root, 1);
        this.videoView = videoView;
        this.topStyle = topStyle;
        this.ivPlay = ivPlay;
        this.stickerView = stickerView;
        this.container = container;
        this.rvSticker = rvSticker;
        this.seekBar = seekBar;
        this.tvTotalTime = tvTotalTime;
        this.tvCurrentTime = tvCurrentTime;
    }
}
