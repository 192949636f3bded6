package stark.common.basic.utils;

import java.util.Locale;

/** Stand-in for the maker's TimeUtil: milliseconds as "mm:ss". */
public class TimeUtil {

    public static String getMmss(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
