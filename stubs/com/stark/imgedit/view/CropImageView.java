// Stand-in for the maker's image-edit crop view: a crop frame over the picture, moved and resized by touch, free or at a fixed ratio.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final int NONE = -1, MOVE = 4;

    // The frame, and the picture's rect it has to stay in, both in view coordinates.
    private final RectF mCropRect = new RectF();
    private final RectF mImageRect = new RectF();
    // Width / height of the frame, or a value <= 0 for a free frame.
    private float mRatio = -1;
    private int mMode = NONE;
    private float mLastX, mLastY;
    private final float mTouchRadius;
    private final float mMinSize;
    private final Paint mMaskPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mMinSize = 40 * density;
        mMaskPaint.setColor(0x99000000);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(density);
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(3 * density);
    }

    /** Sets a free frame over the whole picture rect; the frame stays inside that rect. */
    public void setCropRect(RectF imageRect) {
        setFixedRatio(imageRect, -1);
    }

    /**
     * Sets the frame to the largest rect of width / height = ratio centred in the picture rect;
     * a ratio <= 0 frees the frame and sets it to the whole picture.
     */
    public void setFixedRatio(RectF imageRect, float ratio) {
        if (imageRect == null) {
            return;
        }
        mImageRect.set(imageRect);
        mRatio = ratio;
        if (ratio <= 0) {
            mCropRect.set(imageRect);
        } else {
            float width = imageRect.width();
            float height = width / ratio;
            if (height > imageRect.height()) {
                height = imageRect.height();
                width = height * ratio;
            }
            float left = imageRect.centerX() - width / 2f;
            float top = imageRect.centerY() - height / 2f;
            mCropRect.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    /** A copy of the frame in view coordinates. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) {
            return;
        }
        RectF r = mCropRect;
        canvas.drawRect(0, 0, getWidth(), r.top, mMaskPaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), mMaskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mMaskPaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, mMaskPaint);
        canvas.drawRect(r, mLinePaint);
        for (int i = 1; i < 3; i++) {
            float x = r.left + r.width() * i / 3f;
            float y = r.top + r.height() * i / 3f;
            canvas.drawLine(x, r.top, x, r.bottom, mLinePaint);
            canvas.drawLine(r.left, y, r.right, y, mLinePaint);
        }
        float len = mTouchRadius;
        for (int corner = 0; corner < 4; corner++) {
            float x = cornerX(corner);
            float y = cornerY(corner);
            float sx = x == r.left ? 1 : -1;
            float sy = y == r.top ? 1 : -1;
            canvas.drawLine(x, y, x + sx * len, y, mCornerPaint);
            canvas.drawLine(x, y, x, y + sy * len, mCornerPaint);
        }
    }

    // Corners: 0 left-top, 1 right-top, 2 right-bottom, 3 left-bottom.
    private float cornerX(int corner) {
        return corner == 1 || corner == 2 ? mCropRect.right : mCropRect.left;
    }

    private float cornerY(int corner) {
        return corner >= 2 ? mCropRect.bottom : mCropRect.top;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = NONE;
                for (int corner = 0; corner < 4; corner++) {
                    if (Math.hypot(x - cornerX(corner), y - cornerY(corner)) <= mTouchRadius) {
                        mMode = corner;
                        break;
                    }
                }
                if (mMode == NONE && mCropRect.contains(x, y)) {
                    mMode = MOVE;
                }
                mLastX = x;
                mLastY = y;
                return mMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    move(x - mLastX, y - mLastY);
                } else if (mMode != NONE) {
                    resize(mMode, x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                return true;
            default:
                return true;
        }
    }

    private void move(float dx, float dy) {
        dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, dx));
        dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, dy));
        mCropRect.offset(dx, dy);
    }

    /** Drags one corner to (x, y); the opposite corner stays, and the frame keeps its ratio. */
    private void resize(int corner, float x, float y) {
        boolean right = corner == 1 || corner == 2;
        boolean bottom = corner >= 2;
        float anchorX = right ? mCropRect.left : mCropRect.right;
        float anchorY = bottom ? mCropRect.top : mCropRect.bottom;
        float maxWidth = right ? mImageRect.right - anchorX : anchorX - mImageRect.left;
        float maxHeight = bottom ? mImageRect.bottom - anchorY : anchorY - mImageRect.top;
        float width = Math.max(mMinSize, right ? x - anchorX : anchorX - x);
        float height = Math.max(mMinSize, bottom ? y - anchorY : anchorY - y);
        if (mRatio > 0) {
            width = Math.min(Math.max(width, height * mRatio), Math.min(maxWidth, maxHeight * mRatio));
            height = width / mRatio;
        } else {
            width = Math.min(width, maxWidth);
            height = Math.min(height, maxHeight);
        }
        mCropRect.left = right ? anchorX : anchorX - width;
        mCropRect.right = right ? anchorX + width : anchorX;
        mCropRect.top = bottom ? anchorY : anchorY - height;
        mCropRect.bottom = bottom ? anchorY + height : anchorY;
    }
}
