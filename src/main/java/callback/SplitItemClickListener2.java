package callback;

import android.view.View;

import bean.SplitItem;

import java.util.List;

/**
 * Clicks from the merge strip: type 1 is the add cell, type 2 a clip cell (play or move later).
 */
public interface SplitItemClickListener2 {
    void onViewClick(int type, View view, int position, List<SplitItem> videoBeanList);
}
