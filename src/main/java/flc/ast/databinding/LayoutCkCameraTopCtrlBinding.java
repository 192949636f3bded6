/*
 * Holds the six image views of the camera's top-control layout as final fields that the subclass
 * fills once, in its constructor, from the views it finds under the inflated root; the layout
 * declares no variables, so nothing is bound into these views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Camera top controls: back, camera switch, delay, flash, grid and tap-to-shoot.
 */
public abstract class LayoutCkCameraTopCtrlBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final ImageView ivCameraSwitch;

    public final ImageView ivDelay;

    public final ImageView ivFlash;

    public final ImageView ivNine;

    public final ImageView ivTap;

    public LayoutCkCameraTopCtrlBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivBack,
            ImageView ivCameraSwitch,
            ImageView ivDelay,
            ImageView ivFlash,
            ImageView ivNine,
            ImageView ivTap) {
        // The zero is the count of observable fields the binding watches, so no change listeners
        // are ever registered for this layout.
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.ivCameraSwitch = ivCameraSwitch;
        this.ivDelay = ivDelay;
        this.ivFlash = ivFlash;
        this.ivNine = ivNine;
        this.ivTap = ivTap;
    }
}
