/*
 * Recycler adapter that inflates item_bg_style for each BackgroundItem row and shows that item's
 * iconRes drawable in the row's image view, after first letting the parent adapter's convert run.
 */
package flc.ast.adapter;

import bean.BackgroundItem;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemBgStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Binds BackgroundItem rows to item_bg_style, showing each item's thumbnail.
 */
public class BackgroundAdapter extends BaseDBRVAdapter {
    public BackgroundAdapter() {
        super(R.layout.item_bg_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, Object item) {
        // The adapter is raw-typed, so rows arrive as Object, and any row that is not a
        // BackgroundItem throws ClassCastException here.
        BackgroundItem backgroundItem = (BackgroundItem) item;
        super.convert(helper, backgroundItem);
        ItemBgStyleBinding binding = (ItemBgStyleBinding) helper.getDataBinding();
        binding.imageView.setImageResource(backgroundItem.iconRes);
    }
}
