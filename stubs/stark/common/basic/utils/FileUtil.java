package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Stand-in for the maker's FileUtil: a new file path in a folder of the app's private files. */
public class FileUtil {

    public static String generateFilePath(String dir, String suffix) {
        File folder = new File(Utils.getApp().getFilesDir(), dir);
        folder.mkdirs();
        long time = System.currentTimeMillis();
        File file = new File(folder, time + suffix);
        while (file.exists()) file = new File(folder, ++time + suffix);
        return file.getPath();
    }
}
