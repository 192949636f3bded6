package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the maker's FileP2pUtil: copies between the app's private files and public storage. */
public class FileP2pUtil {

    /** Copies a private video into the public Movies folder; the new media-store uri, or null on failure. */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        File src = new File(path);
        if (!src.isFile()) return null;
        ContentResolver resolver = context.getContentResolver();
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, src.getName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/" + FileUtils.getFileExtension(src));
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return null;
            try (InputStream in = new FileInputStream(src); OutputStream out = resolver.openOutputStream(uri)) {
                copy(in, out);
                return uri;
            } catch (IOException | RuntimeException e) {
                resolver.delete(uri, null, null);
                return null;
            }
        }
        File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), src.getName());
        if (!FileUtils.copy(src, dest)) return null;
        MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
        return Uri.fromFile(dest);
    }

    /** Copies the content at uri to the private path destPath; destPath, or null on failure. */
    public static String copyToPrivate(Uri uri, String destPath) {
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
            return in != null && FileIOUtils.writeFileFromIS(destPath, in) ? destPath : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
    }
}
