/*
 * Holds the filter dialog's ivClose and rvFilter views as final fields for a subclass to fill in
 * at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogFilterShotStyleBinding extends ViewDataBinding {

    public final ImageView ivClose;

    public final RecyclerView rvFilter;

    public DialogFilterShotStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Leaves both view fields null; only the five-argument form sets them.
        this( _bindingComponent, _root, _localFieldCount, null, null);
    }

    public DialogFilterShotStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, RecyclerView rvFilter) {
        super( _bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvFilter = rvFilter;
    }
}
