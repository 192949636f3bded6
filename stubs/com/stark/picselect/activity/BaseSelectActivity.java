// Stand-in for the album picker library's base screen; this program uses its own picker.
package com.stark.picselect.activity;

import androidx.fragment.app.FragmentActivity;

public class BaseSelectActivity extends FragmentActivity {
    public void dismissLoadingDialog() {
    }
}
