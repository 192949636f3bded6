package n.b.c.e;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the maker's banner-ad manager: no ad service here, so the container stays as it is. */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, ViewGroup container) {
    }
}
