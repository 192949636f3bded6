// Stand-in for the maker's jigsaw library screen; this program has its own splice screen.
package com.stark.jigsaw.pinct;

import android.app.Activity;

public class PinChangTuActivity extends Activity {
    public void save() {
    }
}
