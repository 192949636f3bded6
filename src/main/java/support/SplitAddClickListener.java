package support;

import android.view.View;

import flc.ast.adapter.VideoSplitAdapter;

/**
 * Click on the add cell of the merge strip: asks the screen to pick another clip.
 */
public class SplitAddClickListener implements View.OnClickListener {
    public final VideoSplitAdapter adapter;
    public final int position;

    public SplitAddClickListener(VideoSplitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.onViewClick(1, v, position, adapter.items);
    }
}
