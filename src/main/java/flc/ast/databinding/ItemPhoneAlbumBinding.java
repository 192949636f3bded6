package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Album picker row. Its provider reaches the views through its holder, so no view is kept here.
 */
public abstract class ItemPhoneAlbumBinding extends ViewDataBinding {

    public ItemPhoneAlbumBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
