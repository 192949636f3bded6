/*
 * Recycler adapter that inflates item_sticker for each row. The raw-typed convert casts the row to
 * StickerBean before the image is loaded.
 */
package flc.ast.adapter;

import bean.StickerBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemStickerBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Sticker row that loads each StickerBean drawable with Glide, using the image view's own context.
 */
public class VideoStickerAdapter extends BaseDBRVAdapter {
    public VideoStickerAdapter() {
        super(R.layout.item_sticker, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, Object item) {
        // Rows must be StickerBean instances, and anything else fails here with ClassCastException
        // before any view is touched.
        StickerBean stickerBean = (StickerBean) item;
        super.convert(helper, stickerBean);
        ItemStickerBinding binding = (ItemStickerBinding) helper.getDataBinding();
        Glide.with(binding.imageView.getContext()).load(stickerBean.resId).into(binding.imageView);
    }
}
