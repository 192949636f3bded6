/*
 * Gives the camera screen's code typed handles to the views of the bottom control bar. A subclass
 * passes in the shutter, the row that holds the controls and the brightness and filter labels. The
 * constructor stores them in final fields that are never reassigned. Showing or hiding the whole
 * bar goes through the row field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Camera bottom controls: the shutter, their row, brightness and filter.
 */
public abstract class LayoutCkCameraBottomCtrlBinding extends ViewDataBinding {

    /**
     * Shutter button for both photo and video.
     */
    public final ImageView ivPicVideo;

    /**
     * Row that contains the controls, so hiding it hides the bar.
     */
    public final LinearLayout llCameraBottomCtrl;

    public final TextView tvBrightness;

    public final TextView tvFilter;

    public LayoutCkCameraBottomCtrlBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivPicVideo,
            LinearLayout llCameraBottomCtrl,
            TextView tvBrightness,
            TextView tvFilter) {
        // Zero local observable field slots, because the bar observes no fields.
        super(bindingComponent, root, 0);
        this.ivPicVideo = ivPicVideo;
        this.llCameraBottomCtrl = llCameraBottomCtrl;
        this.tvBrightness = tvBrightness;
        this.tvFilter = tvFilter;
    }
}
