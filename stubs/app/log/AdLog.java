// Stand-in for the ad glue's log helper.
package app.log;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void log(String msg) {
        Log.d("TMe", msg);
    }
}
