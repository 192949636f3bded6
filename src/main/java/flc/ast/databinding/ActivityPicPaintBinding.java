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

    public final DrawingView drawingView;

    public final ItemTopStyleBinding topStyle;

    public final ImageView eraserButton;

    public final ImageView imageView;

    public final StkRelativeLayout relativeLayout;

    public final StkRelativeLayout imageContainer;

    public final StkRecycleView recycleView;

    public final SeekBar sizeSeekBar;

    public ActivityPicPaintBinding(DataBindingComponent bindingComponent, View root,
            DrawingView drawingView,
            ItemTopStyleBinding topStyle,
            ImageView eraserButton,
            ImageView imageView,
            StkRelativeLayout relativeLayout,
            StkRelativeLayout imageContainer,
            StkRecycleView recycleView,
            SeekBar sizeSeekBar) {
        super(bindingComponent, root, 1);
        this.drawingView = drawingView;
        this.topStyle = topStyle;
        this.eraserButton = eraserButton;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.imageContainer = imageContainer;
        this.recycleView = recycleView;
        this.sizeSeekBar = sizeSeekBar;
    }
}
