// Stand-in for the maker's more-info library screen; this program has no such screen.
package com.stark.more;

import android.app.Activity;

public class MoreInfoActivity extends Activity {
}
