package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

/** Stand-in for the maker's cache helper: the app's internal and external cache folders. */
public class StkCacheUtils {

    public static void cleanAppIeCache() {
        Context app = Utils.getApp();
        FileUtils.deleteAllInDir(app.getCacheDir());
        FileUtils.deleteAllInDir(app.getExternalCacheDir());
    }

    public static String getAppIeCacheSizeStr() {
        Context app = Utils.getApp();
        long size = FileUtils.getLength(app.getCacheDir());
        if (app.getExternalCacheDir() != null) size += FileUtils.getLength(app.getExternalCacheDir());
        return ConvertUtils.byte2FitMemorySize(size);
    }
}
