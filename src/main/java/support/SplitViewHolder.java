package support;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Holds the views of one cell of the merge strip: the clip thumbnail (tapped to play it, or to add
 * a clip in the add cell), the delete mark and the move-later button.
 */
public class SplitViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView deleteView;
    public View indexAddView;

    public SplitViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.tvSplit);
        deleteView = itemView.findViewById(R.id.ivSplitDelete);
        indexAddView = itemView.findViewById(R.id.tvIndexAdd);
    }
}
