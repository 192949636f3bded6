package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the filter-shot style dialog. The local field count is passed through unchanged.
 */
public abstract class DialogFilterShotStyleBinding extends ViewDataBinding {

    public DialogFilterShotStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super( _bindingComponent, _root, _localFieldCount);
    }
}
