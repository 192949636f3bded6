/*
 * A RecyclerView adapter for the filter strip. It binds each filter's icon and name and marks one
 * position as selected.
 */
package flc.ast.camera;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;

import camerafilter.FilterItem;

import flc.ast.databinding.ItemCkCameraFilterBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CameraFilterAdapter extends BaseDBRVAdapter<FilterItem, ItemCkCameraFilterBinding> {

    /**
     * Selected position; -1 means no filter is selected.
     */
    public int selPos = -1;

    public CameraFilterAdapter() {
        super(R.layout.item_ck_camera_filter, 0);
    }

    public void setSelPos(int selPos) {
        // Reselecting the same position skips the full rebind that notifyDataSetChanged would
        // cause.
        if (this.selPos == selPos) return;
        this.selPos = selPos;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemCkCameraFilterBinding> holder, FilterItem item) {
        ItemCkCameraFilterBinding binding = holder.getDataBinding();
        binding.ivFilter.setImageResource(item.getIcon());
        binding.tvName.setText(item.getName());
    }

    @Override
    public void onBindViewHolder(BaseDataBindingHolder<ItemCkCameraFilterBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemCkCameraFilterBinding binding = holder.getDataBinding();
        // The selected state is set after the base class binds the item, so each rebind clears or
        // sets the highlight for every row.
        binding.getRoot().setSelected(selPos == position);
    }

}
