/*
 * Shows one image row per StickerBean; convert passes the bean's drawable resource id to Glide,
 * which loads it into that row's image view.
 */
package flc.ast.adapter;

import bean.StickerBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemStickerBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Picture sticker row that loads each StickerBean drawable with Glide.
 */
public class StickerAdapter extends BaseDBRVAdapter<StickerBean, ItemStickerBinding> {
    public StickerAdapter() {
        super(R.layout.item_sticker, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemStickerBinding> helper, StickerBean item) {
        super.convert(helper, item);
        ItemStickerBinding binding = helper.getDataBinding();
        // Loading into a recycled view replaces Glide's earlier request for that view, so a reused
        // row shows the new bean's picture.
        Glide.with(binding.imageView.getContext()).load(item.resId).into(binding.imageView);
    }
}
