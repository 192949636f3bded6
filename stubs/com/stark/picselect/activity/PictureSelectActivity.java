// Stand-in for the album picker library's screen; this program uses its own picker.
package com.stark.picselect.activity;

public class PictureSelectActivity extends BaseSelectActivity {
    public void refreshAllPosition() {
    }

    public void goPreview(int tab, int position) {
    }

    public void setProgress(int progress, int index) {
    }
}
