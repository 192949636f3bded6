package androidx.databinding;

import android.view.View;

/** Stand-in for the androidx data-binding runtime: makes the binding of a layout's views from the layout id. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
