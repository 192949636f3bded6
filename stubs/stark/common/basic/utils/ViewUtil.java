package stark.common.basic.utils;

import android.graphics.RectF;
import android.view.View;

/** Stand-in for the maker's ViewUtil: maps a rect on a view that shows a picture fitted and centred to the picture's pixels. */
public class ViewUtil {

    public static RectF getRealRect(View view, int realWidth, int realHeight, RectF rectInView) {
        float scale = Math.min(view.getWidth() / (float) realWidth, view.getHeight() / (float) realHeight);
        float left = (view.getWidth() - realWidth * scale) / 2;
        float top = (view.getHeight() - realHeight * scale) / 2;
        return new RectF((rectInView.left - left) / scale, (rectInView.top - top) / scale,
                (rectInView.right - left) / scale, (rectInView.bottom - top) / scale);
    }
}
