/*
 * Holds typed references to the paint screen's views. A subclass finds them in the inflated layout
 * and passes them in, each one is kept in a final field, and the top bar arrives as a nested
 * binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vilyever.drawingview.DrawingView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Paint screen: the drawing view, the top bar, the eraser, the picture, the banner and picture
 * containers, the pen colour list and the pen size bar.
 */
public abstract class ActivityPicPaintBinding extends ViewDataBinding {

    /**
     * Typed as the drawing library's DrawingView, so its drawing methods are reachable without a
     * cast.
     */
    public final DrawingView drawingView;

    public final ItemTopStyleBinding topStyle;

    public final ImageView eraserButton;

    public final ImageView ivPaintPhoto;

    public final StkRelativeLayout rlBanner;

    public final StkRelativeLayout imageContainer;

    public final StkRecycleView rvPenColor;

    /**
     * A plain SeekBar; nothing in this class sets its range.
     */
    public final SeekBar sizeSeekBar;

    /**
     * Eight views in field order, with two StkRelativeLayouts back to back, so swapping rlBanner
     * and imageContainer still compiles.
     */
    public ActivityPicPaintBinding(DataBindingComponent bindingComponent, View root,
            DrawingView drawingView,
            ItemTopStyleBinding topStyle,
            ImageView eraserButton,
            ImageView ivPaintPhoto,
            StkRelativeLayout rlBanner,
            StkRelativeLayout imageContainer,
            StkRecycleView rvPenColor,
            SeekBar sizeSeekBar) {
        // One local field slot, matching the other bindings here that hold a top bar binding.
        super(bindingComponent, root, 1);
        this.drawingView = drawingView;
        this.topStyle = topStyle;
        this.eraserButton = eraserButton;
        this.ivPaintPhoto = ivPaintPhoto;
        this.rlBanner = rlBanner;
        this.imageContainer = imageContainer;
        this.rvPenColor = rvPenColor;
        this.sizeSeekBar = sizeSeekBar;
    }
}
