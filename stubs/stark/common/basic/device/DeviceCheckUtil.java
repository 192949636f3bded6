package stark.common.basic.device;

import android.os.Build;

/** Stand-in for the maker's device check: false on emulators and test hosts. */
public class DeviceCheckUtil {

    public static boolean isRealUserDevice() {
        String fingerprint = Build.FINGERPRINT;
        return !(fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || fingerprint.contains("robolectric") || Build.MODEL.contains("Emulator"));
    }
}
