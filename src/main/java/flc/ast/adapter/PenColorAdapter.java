/*
 * Recycler adapter for pen color swatches. Each row tints the background of its colorView with the
 * bean's int color and shows a check icon on the selected swatch.
 */
package flc.ast.adapter;

import support.PenColorBean;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemPenColorStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PenColorAdapter extends BaseDBRVAdapter<PenColorBean, ItemPenColorStyleBinding> {
    public PenColorAdapter() {
        super(R.layout.item_pen_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPenColorStyleBinding> helper, PenColorBean item) {
        super.convert(helper, item);
        // Next, the background is mutated before tinting so the color applies only to this row's
        // drawable rather than to drawables that share its constant state. That background must be
        // a GradientDrawable, or the cast fails.
        ItemPenColorStyleBinding binding = helper.getDataBinding();
        ((GradientDrawable) binding.colorView.getBackground().mutate()).setColor(item.color);
        // INVISIBLE keeps the check icon's space in unselected rows, so swatches don't shift when
        // the selection moves.
        if (item.selected) {
            binding.checkIcon.setVisibility(View.VISIBLE);
        } else {
            binding.checkIcon.setVisibility(View.INVISIBLE);
        }
    }
}
