package g.a.e;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** Stand-in for the maker's colour adjuster: a copy of the picture with hue turned, saturation and lightness scaled. */
public class ColorAdjuster {

    /** hue in degrees; saturation and lum are factors, 1 keeps the picture as it is. */
    public static Bitmap adjust(Bitmap src, float hue, float saturation, float lum) {
        ColorMatrix matrix = new ColorMatrix();
        ColorMatrix step = new ColorMatrix();
        step.setRotate(0, hue);
        matrix.postConcat(step);
        step.setRotate(1, hue);
        matrix.postConcat(step);
        step.setRotate(2, hue);
        matrix.postConcat(step);
        step.setSaturation(saturation);
        matrix.postConcat(step);
        step.setScale(lum, lum, lum, 1);
        matrix.postConcat(step);
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        return result;
    }
}
