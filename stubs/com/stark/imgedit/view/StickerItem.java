// Stand-in for the maker's image-edit sticker entry: one placed sticker of a StickerView's bank.
package com.stark.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class StickerItem {
    public Bitmap bitmap;
    /** Sticker pixels -> view coordinates: scaled into rect, then turned by rotation about its centre. */
    public Matrix matrix = new Matrix();
    /** The sticker's rect in view coordinates before the turn. */
    public RectF rect = new RectF();
    /** The turn in degrees about the rect's centre. */
    public float rotation;

    public StickerItem(Bitmap bitmap, RectF rect) {
        this.bitmap = bitmap;
        this.rect.set(rect);
        updateMatrix();
    }

    void updateMatrix() {
        matrix.reset();
        matrix.postScale(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
        matrix.postTranslate(rect.left, rect.top);
        matrix.postRotate(rotation, rect.centerX(), rect.centerY());
    }

    /** Whether the view point (x, y) lies on the turned sticker. */
    boolean contains(float x, float y) {
        float[] point = {x, y};
        Matrix unturn = new Matrix();
        unturn.setRotate(-rotation, rect.centerX(), rect.centerY());
        unturn.mapPoints(point);
        return rect.contains(point[0], point[1]);
    }

    /** A corner of the turned sticker: 0 left-top, 2 right-bottom. */
    float[] corner(int which) {
        float[] point = which == 0 ? new float[]{rect.left, rect.top} : new float[]{rect.right, rect.bottom};
        Matrix turn = new Matrix();
        turn.setRotate(rotation, rect.centerX(), rect.centerY());
        turn.mapPoints(point);
        return point;
    }
}
