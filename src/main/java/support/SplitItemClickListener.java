package support;

import android.view.View;

import flc.ast.adapter.VideoSplitAdapter;

/**
 * Click on a clip cell of the merge strip; the screen tells play from move-later by the view id.
 */
public class SplitItemClickListener implements View.OnClickListener {
    public final VideoSplitAdapter adapter;
    public final int position;

    public SplitItemClickListener(VideoSplitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.onViewClick(2, v, position, adapter.items);
    }
}
