// Stand-in for the title bar click listener that the jigsaw and more-info libraries use.
package app.dispatch;

import android.view.View;

public interface ButtonClickListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
