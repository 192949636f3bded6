package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/** Stand-in for the maker's provider adapter: null items go to the empty provider, the others to the first other provider. */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private int emptyType = -1;
    private Integer itemType;

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (provider instanceof StkEmptyProvider) {
            emptyType = provider.getItemViewType();
        } else if (itemType == null) {
            itemType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return data.get(position) == null || itemType == null ? emptyType : itemType;
    }
}
