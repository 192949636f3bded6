// Stand-in for the maker's more-info library list adapter.
package com.stark.more;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.entity.MoreItem;

public class MoreItemAdapter extends BaseQuickAdapter<MoreItem, BaseViewHolder> {
    public MoreItemAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreItem item) {
    }
}
