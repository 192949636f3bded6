/*
 * Holds typed references to the adjust screen's views, passed in by a subclass and kept in final
 * fields. Each of the three values gets a panel, a seek bar and a tab that share the first, second
 * or third prefix.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Brightness, contrast and saturation screen: the top bar, the picture, the banner and picture
 * containers, one panel, seek bar and tab for each value.
 */
public abstract class ActivityPicParameterBinding extends ViewDataBinding {

    public final ItemTopStyleBinding topStyle;

    public final ImageView ivEnhance;

    public final StkRelativeLayout rlBanner;

    /**
     * The three panels are plain RelativeLayouts; which value each one holds is set outside this
     * class.
     */
    public final RelativeLayout firstPanel;

    public final StkRelativeLayout imageContainer;

    public final RelativeLayout secondPanel;

    public final RelativeLayout thirdPanel;

    /**
     * All three bars share one type, as do the three tabs below, so only the prefix ties a bar to
     * its panel and tab.
     */
    public final SeekBar firstSeekBar;

    public final SeekBar secondSeekBar;

    public final SeekBar thirdSeekBar;

    public final TextView firstTab;

    public final TextView secondTab;

    public final TextView thirdTab;

    /**
     * Thirteen views in field order. imageContainer sits between firstPanel and secondPanel, so
     * the three panels are not adjacent arguments.
     */
    public ActivityPicParameterBinding(DataBindingComponent bindingComponent, View root,
            ItemTopStyleBinding topStyle,
            ImageView ivEnhance,
            StkRelativeLayout rlBanner,
            RelativeLayout firstPanel,
            StkRelativeLayout imageContainer,
            RelativeLayout secondPanel,
            RelativeLayout thirdPanel,
            SeekBar firstSeekBar,
            SeekBar secondSeekBar,
            SeekBar thirdSeekBar,
            TextView firstTab,
            TextView secondTab,
            TextView thirdTab) {
        // One local field slot, as in the other bindings here that carry a nested top bar.
        super(bindingComponent, root, 1);
        this.topStyle = topStyle;
        this.ivEnhance = ivEnhance;
        this.rlBanner = rlBanner;
        this.firstPanel = firstPanel;
        this.imageContainer = imageContainer;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.thirdSeekBar = thirdSeekBar;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
    }
}
