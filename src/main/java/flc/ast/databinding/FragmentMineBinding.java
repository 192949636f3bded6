package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Mine page of the home this program does not have: only the cache size label is reached.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    public final TextView tvCacheSize;

    public FragmentMineBinding(Object bindingComponent, View root, int localFieldCount, TextView tvCacheSize) {
        super(bindingComponent, root, localFieldCount);
        this.tvCacheSize = tvCacheSize;
    }
}
