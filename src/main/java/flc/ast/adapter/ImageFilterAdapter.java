/*
 * Recycler adapter for filter choices. It shows each FilterBean's name and preview image and marks
 * which filter is selected.
 */
package flc.ast.adapter;

import bean.FilterBean;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemFilterBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ImageFilterAdapter extends BaseDBRVAdapter<FilterBean, ItemFilterBinding> {
    public ImageFilterAdapter() {
        super(R.layout.item_filter, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFilterBinding> helper, FilterBean item) {
        super.convert(helper, item);
        ItemFilterBinding binding = helper.getDataBinding();
        binding.nameView.setText(item.name);
        binding.imageView.setImageResource(item.imageRes);
        // A selected row gets a fully opaque name and a visible check. Other rows dim the name to
        // half opacity and hide the check with INVISIBLE, which keeps its layout space, so every
        // row measures the same whether selected or not.
        if (item.selected) {
            binding.nameView.setAlpha(1f);
            binding.checkIcon.setVisibility(View.VISIBLE);
        } else {
            binding.nameView.setAlpha(0.5f);
            binding.checkIcon.setVisibility(View.INVISIBLE);
        }
    }
}
