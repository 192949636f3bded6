package stark.common.basic.utils;

import android.graphics.Bitmap;

/** Stand-in for the maker's BitmapUtil: frees a bitmap's pixels. */
public class BitmapUtil {

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }
}
