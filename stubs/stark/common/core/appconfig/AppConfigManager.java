package stark.common.core.appconfig;

import android.content.Context;

/** Stand-in for the maker's remote app config (ad switches): no config service here, so ads are off. */
public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdBlocked(Context context) {
        return true;
    }

    public boolean isAdEnabled() {
        return false;
    }
}
