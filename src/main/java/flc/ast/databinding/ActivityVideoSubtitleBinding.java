/*
 * Holds the views of the subtitle screen as public final fields, each set once in the constructor
 * after the root view goes to ViewDataBinding. Screen code reads them directly instead of looking
 * them up. etContent and textStickerView are separate views with no link between them here, so
 * putting the typed text on the sticker is left to the screen.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;
import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Subtitle screen: the player, the text input, the top bar, generate, play, the banner container, the
 * colour list, the seek bar, the time labels and the text sticker.
 */
public abstract class ActivityVideoSubtitleBinding extends ViewDataBinding {

    public final VideoView videoView;

    /**
     * This is the input for the subtitle text; the binding only keeps a reference to it and does
     * not read or copy it.
     */
    public final StkEditText etContent;

    /**
     * This is a nested binding of the included top bar, not a view itself.
     */
    public final ItemTopStyleBinding topStyle;

    public final ImageView btnGenerate;

    public final ImageView ivPlay;

    public final StkRelativeLayout container;

    public final StkRecycleView rvColor;

    public final SeekBar seekBar;

    public final TextView tvTotalTime;

    public final TextView tvCurrentTime;

    public final TextStickerView textStickerView;

    public ActivityVideoSubtitleBinding(DataBindingComponent bindingComponent, View root,
            VideoView videoView,
            StkEditText etContent,
            ItemTopStyleBinding topStyle,
            ImageView btnGenerate,
            ImageView ivPlay,
            StkRelativeLayout container,
            StkRecycleView rvColor,
            SeekBar seekBar,
            TextView tvTotalTime,
            TextView tvCurrentTime,
            TextStickerView textStickerView) {
        // As in the sticker binding, the third argument is ViewDataBinding's count of local
        // observable fields, 1 here.
        super(bindingComponent, root, 1);
        this.videoView = videoView;
        this.etContent = etContent;
        this.topStyle = topStyle;
        this.btnGenerate = btnGenerate;
        this.ivPlay = ivPlay;
        this.container = container;
        this.rvColor = rvColor;
        this.seekBar = seekBar;
        this.tvTotalTime = tvTotalTime;
        this.tvCurrentTime = tvCurrentTime;
        this.textStickerView = textStickerView;
    }
}
