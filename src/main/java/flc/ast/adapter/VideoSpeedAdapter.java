/*
 * Recycler adapter for playback speed choices. Each SpeedItem row shows its text and switches its
 * icon and text color according to its selected flag.
 */
package flc.ast.adapter;

import model.SpeedItem;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemVideoSpeedBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VideoSpeedAdapter extends BaseDBRVAdapter<SpeedItem, ItemVideoSpeedBinding> {
    public VideoSpeedAdapter() {
        super(R.layout.item_video_speed, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemVideoSpeedBinding> helper, SpeedItem item) {
        super.convert(helper, item);
        ItemVideoSpeedBinding binding = helper.getDataBinding();
        binding.tvSpeed.setText(item.text);
        // Selected rows get icon_speed_sel with black text, and the others get icon_speed_nor with
        // #666666 gray text. Both branches set alpha to 1, so a recycled row's text always ends
        // fully opaque.
        if (item.selected) {
            binding.ivSpeed.setImageResource(R.drawable.icon_speed_sel);
            binding.tvSpeed.setTextColor(Color.parseColor("#000000"));
            binding.tvSpeed.setAlpha(1f);
        } else {
            binding.ivSpeed.setImageResource(R.drawable.icon_speed_nor);
            binding.tvSpeed.setTextColor(Color.parseColor("#666666"));
            binding.tvSpeed.setAlpha(1f);
        }
    }
}
