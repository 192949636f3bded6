/*
 * Renders one swatch row per ColorBean: convert fills that row's swatch with the bean's colour and
 * shows the check icon only for the selected bean.
 */
package flc.ast.adapter;

import bean.ColorBean;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemColorStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Text colour row: tints the swatch with the item's "#RRGGBB" colour and marks the selected one.
 */
public class ColorAdapter extends BaseDBRVAdapter<ColorBean, ItemColorStyleBinding> {
    public ColorAdapter() {
        super(R.layout.item_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemColorStyleBinding> helper, ColorBean item) {
        super.convert(helper, item);
        ItemColorStyleBinding binding = helper.getDataBinding();
        ((GradientDrawable) binding.colorView.getBackground().mutate()).setColor(Color.parseColor(item.color));
        binding.checkIcon.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
