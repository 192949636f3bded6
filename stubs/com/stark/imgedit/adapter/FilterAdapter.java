// Stand-in for the maker's image-edit filter list adapter: icon and name per filter, the tapped one marked and reported.
package com.stark.imgedit.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.model.FuncBean;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {

    public interface OnFilterListener {
        void onFilterSelected(int position);
    }

    private final List<FuncBean> mList;
    private OnFilterListener mListener;
    private int mSelected;

    public FilterAdapter(List<FuncBean> list) {
        mList = list;
    }

    public void setFilterListener(OnFilterListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(parent.getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = (int) (60 * density);
        layout.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        name.setTextSize(12);
        layout.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(layout, icon, name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FuncBean bean = mList.get(position);
        holder.icon.setImageResource(bean.iconRes);
        holder.name.setText(bean.name);
        holder.name.setTextColor(position == mSelected ? Color.RED : Color.DKGRAY);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            int old = mSelected;
            mSelected = pos;
            notifyItemChanged(old);
            notifyItemChanged(pos);
            if (mListener != null) {
                mListener.onFilterSelected(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(LinearLayout itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
