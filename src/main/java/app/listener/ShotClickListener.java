/*
 * Click handler for ShotActivity whose action, fixed at construction, picks the effect: 0 behaves
 * like the back button, and any other value dismisses the activity's dialog.
 */
package app.listener;

import android.view.View;

import flc.ast.activity.ShotActivity;

public final class ShotClickListener implements View.OnClickListener {
    public final int action;
    public final ShotActivity activity;

    public ShotClickListener(ShotActivity shotActivity, int action) {
        this.action = action;
        this.activity = shotActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                ShotActivity.getDialog(this.activity).dismiss();
                return;
        }
    }
}
