/*
 * Recycler adapter whose rows are bare drawable resource ids, each shown as the image in an
 * item_rv_bg_style row.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvBgStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class HomeBackgroundAdapter extends BaseDBRVAdapter {
    public HomeBackgroundAdapter() {
        super(R.layout.item_rv_bg_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, Object item) {
        // Items must be Integer resource ids: any other type fails this cast, and a null fails
        // when it is unboxed below.
        Integer imageRes = (Integer) item;
        super.convert(helper, imageRes);
        ItemRvBgStyleBinding binding = (ItemRvBgStyleBinding) helper.getDataBinding();
        binding.imageView.setImageResource(imageRes);
    }
}
