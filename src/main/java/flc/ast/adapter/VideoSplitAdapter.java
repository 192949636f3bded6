/*
 * Adapter for a strip of picked clips followed by one trailing add cell, so n SplitItem entries
 * give n+1 cells and a null or empty list gives only the add cell. getItemViewType marks the add
 * cell as type 1 and clips as type 2. onBindViewHolder uses that type to hide or show the delete
 * and index controls and to attach click listeners that receive this adapter and the cell
 * position. The public items and context fields are read directly, so context must be set before
 * any cell is created or bound.
 */
package flc.ast.adapter;

import support.SplitAddClickListener;
import support.SplitDeleteClickListener;
import support.SplitItemClickListener;
import support.SplitViewHolder;

import bean.SplitItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import flc.ast.R;
import flc.ast.activity.VideoMergeActivity;

import java.util.List;

public class VideoSplitAdapter extends RecyclerView.Adapter {
    public List<SplitItem> items;
    public Context context;
    public VideoMergeActivity activity;

    @Override
    public int getItemCount() {
        // Example: three items give 4 cells, with positions 0–2 for clips and position 3 for the
        // add cell.
        if (items == null || items.size() == 0) {
            return 1;
        } else {
            return items.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        SplitViewHolder splitViewHolder = (SplitViewHolder) holder;
        if (itemViewType == 1) {//添加
            splitViewHolder.deleteView.setVisibility(View.GONE);
            splitViewHolder.indexAddView.setVisibility(View.GONE);
            splitViewHolder.imageView.setOnClickListener(new SplitAddClickListener(this,position));
        } else {//已经添加
            // items.get(position) is in range here because type 2 is returned only for positions
            // below items.size().
            Glide.with(context).load(items.get(position).path).into(splitViewHolder.imageView);
            splitViewHolder.deleteView.setVisibility(View.VISIBLE);
            splitViewHolder.indexAddView.setVisibility(View.VISIBLE);
            splitViewHolder.imageView.setOnClickListener(new SplitItemClickListener(this,position));
            splitViewHolder.deleteView.setOnClickListener(new SplitDeleteClickListener(this,position));
            splitViewHolder.indexAddView.setOnClickListener(new SplitItemClickListener(this,position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_video_split, parent, false);
        SplitViewHolder splitViewHolder = new SplitViewHolder(itemView);
        return splitViewHolder;
    }

    public int getItemViewType(int position) {
        if (items == null || items.size() == 0){
            return 1;
        } else{
            if (position == getItemCount()-1){
                return 1;
            }
            return 2;
        }
    }
}
