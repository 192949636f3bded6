/*
 * Recycler adapter for border choices. Each BorderItem row shows its iconRes image and a check
 * mark that is visible only while the item's checked flag is set.
 */
package flc.ast.adapter;

import bean.BorderItem;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemBorderStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BorderAdapter extends BaseDBRVAdapter<BorderItem, ItemBorderStyleBinding> {
    public BorderAdapter() {
        super(R.layout.item_border_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemBorderStyleBinding> helper, BorderItem item) {
        super.convert(helper, item);
        ItemBorderStyleBinding binding = helper.getDataBinding();
        binding.ivBorderStyle.setImageResource(item.iconRes);
        // GONE rather than INVISIBLE, so an unchecked row keeps no empty space where the check
        // icon would be.
        binding.checkIcon.setVisibility(item.checked ? View.VISIBLE : View.GONE);
    }
}
