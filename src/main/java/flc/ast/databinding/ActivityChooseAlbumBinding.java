/*
 * Holds typed references to the album picker's views. A subclass finds them in the inflated layout
 * and passes them to the constructor, which stores each one in a final field for the screen to
 * use.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Album picker: the empty and no-permission images, back and OK, the banner container, the album
 * list and its title.
 */
public abstract class ActivityChooseAlbumBinding extends ViewDataBinding {

    public final ImageView emptyView;

    public final ImageView noPermissionView;

    public final ImageView backView;

    public final ImageView okView;

    public final StkRelativeLayout container;

    public final StkRecycleView albumList;

    public final TextView titleText;

    /**
     * Views arrive in field order with four ImageViews in a row, so swapping two of them still
     * compiles and only wires the wrong view.
     */
    public ActivityChooseAlbumBinding(DataBindingComponent bindingComponent, View root,
            ImageView emptyView,
            ImageView noPermissionView,
            ImageView backView,
            ImageView okView,
            StkRelativeLayout container,
            StkRecycleView albumList,
            TextView titleText) {
        // 0 is the local field count: nothing in this layout is observed for changes.
        super(bindingComponent, root, 0);
        this.emptyView = emptyView;
        this.noPermissionView = noPermissionView;
        this.backView = backView;
        this.okView = okView;
        this.container = container;
        this.albumList = albumList;
        this.titleText = titleText;
    }
}
