/*
 * Gives the camera filter panel's code typed handles to its back button and filter list. A
 * subclass finds both in the inflated layout and passes them to the constructor, which stores them
 * in final fields that are never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Camera filter panel: back and the filter list.
 */
public abstract class FragmentCkCameraFilterBinding extends ViewDataBinding {

    public final ImageView ivBack;

    /**
     * A plain RecyclerView, unlike the library list type the video screens use.
     */
    public final RecyclerView rvFilter;

    public FragmentCkCameraFilterBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivBack,
            RecyclerView rvFilter) {
        // Zero local observable field slots, because this panel observes no fields.
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.rvFilter = rvFilter;
    }
}
