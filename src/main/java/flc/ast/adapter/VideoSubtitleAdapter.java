/*
 * Recycler adapter for subtitle color swatches that reuses the pen color row layout. It tints each
 * swatch from the SubtitleBean's color string and shows a check on the selected bean.
 */
package flc.ast.adapter;

import bean.SubtitleBean;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemPenColorStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VideoSubtitleAdapter extends BaseDBRVAdapter<SubtitleBean, ItemPenColorStyleBinding> {
    public VideoSubtitleAdapter() {
        super(R.layout.item_pen_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPenColorStyleBinding> helper, SubtitleBean item) {
        super.convert(helper, item);
        // Next, the color string goes through Color.parseColor, which throws
        // IllegalArgumentException on text it can't parse. The drawable is mutated first, so the
        // tint stays on this row alone.
        ItemPenColorStyleBinding binding = helper.getDataBinding();
        ((GradientDrawable) binding.colorView.getBackground().mutate()).setColor(Color.parseColor(item.color));
        // Unlike PenColorAdapter, unselected rows use GONE here, so the hidden check icon takes up
        // no space.
        if (item.selected) {
            binding.checkIcon.setVisibility(View.VISIBLE);
        } else {
            binding.checkIcon.setVisibility(View.GONE);
        }
    }
}
