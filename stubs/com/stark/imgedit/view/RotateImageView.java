// Stand-in for the maker's image-edit rotate view: shows the picture turned by an angle and flipped (through the view's own scale).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateImageView extends View {
    private Bitmap mBitmap;
    // Where the picture lay on screen when it was handed over.
    private final RectF mImageRect = new RectF();
    private float mRotateAngle;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public RotateImageView(Context context) {
        this(context, null);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImage(Bitmap bitmap, RectF imageRect) {
        mBitmap = bitmap;
        if (imageRect != null) {
            mImageRect.set(imageRect);
        } else if (bitmap != null) {
            mImageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    /** Back to no turn and no flip. */
    public void reset() {
        mRotateAngle = 0;
        setScaleX(1);
        setScaleY(1);
        invalidate();
    }

    public void rotateTo(int angle) {
        mRotateAngle = angle;
        invalidate();
    }

    /** Mirrors the shown (turned) picture left to right; the turn stays at angle. */
    public void flipHorizontal(int angle) {
        mRotateAngle = angle;
        setScaleX(-getScaleX());
        invalidate();
    }

    /** Mirrors the shown (turned) picture top to bottom; the turn stays at angle. */
    public void flipVertical(int angle) {
        mRotateAngle = angle;
        setScaleY(-getScaleY());
        invalidate();
    }

    public float getRotateAngle() {
        return mRotateAngle;
    }

    /** The bounds of the picture turned by the angle, in picture pixels. */
    public RectF getImageNewRect() {
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate(mRotateAngle, rect.centerX(), rect.centerY());
        matrix.mapRect(rect);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mBitmap.isRecycled() || mImageRect.isEmpty()) {
            return;
        }
        float cx = mImageRect.centerX();
        float cy = mImageRect.centerY();
        // Shrink the turned picture so that it still fits the view.
        RectF turned = new RectF(mImageRect);
        Matrix matrix = new Matrix();
        matrix.setRotate(mRotateAngle, cx, cy);
        matrix.mapRect(turned);
        float scale = 1f;
        if (getWidth() > 0 && getHeight() > 0) {
            scale = Math.min(1f, Math.min(getWidth() / turned.width(), getHeight() / turned.height()));
        }
        canvas.save();
        canvas.scale(scale, scale, cx, cy);
        canvas.rotate(mRotateAngle, cx, cy);
        canvas.drawBitmap(mBitmap, null, mImageRect, mPaint);
        canvas.restore();
    }
}
