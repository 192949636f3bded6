package support;

import android.view.View;

import flc.ast.adapter.VideoSplitAdapter;

/**
 * Click on the delete mark of a clip cell: drops that clip from the strip.
 */
public class SplitDeleteClickListener implements View.OnClickListener {
    public final VideoSplitAdapter adapter;
    public final int position;

    public SplitDeleteClickListener(VideoSplitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
