package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Stand-in for the maker's WorkPathUtil: paths in the app's private work folders. */
public class WorkPathUtil {

    /** A new video path in the work folder, with the extension of srcPath (".mp4" when it has none). */
    public static String generateVideoFilePath(String srcPath) {
        String ext = srcPath == null ? "" : FileUtils.getFileExtension(srcPath);
        return FileUtil.generateFilePath("/work/video", "." + (ext.isEmpty() ? "mp4" : ext));
    }

    /** The path of name in the copy folder; deleteOld removes a file already there. */
    public static String generateFilePathByNameInCopyDir(String name, boolean deleteOld) {
        File folder = new File(Utils.getApp().getFilesDir(), "/work/copy");
        folder.mkdirs();
        File file = new File(folder, name);
        if (deleteOld) file.delete();
        return file.getPath();
    }
}
