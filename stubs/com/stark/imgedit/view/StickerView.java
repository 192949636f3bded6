// Stand-in for the maker's image-edit sticker view: a bank of placed bitmaps, moved by drag, turned and sized by the corner handle, removed by the other.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StickerView extends View {
    private static final int NONE = 0, MOVE = 1, TURN = 2;

    private final LinkedHashMap<Integer, StickerItem> mBank = new LinkedHashMap<>();
    private int mNextId;
    private StickerItem mCurrent;
    private boolean mShowHelpTool = true;
    private int mMode = NONE;
    private float mLastX, mLastY;
    private final float mHandleRadius;
    private final float mMinSize;
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mHelpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mHandleRadius = 12 * density;
        mMinSize = 24 * density;
        mHelpPaint.setColor(Color.WHITE);
        mHelpPaint.setStyle(Paint.Style.STROKE);
        mHelpPaint.setStrokeWidth(density);
        mHandlePaint.setStrokeWidth(2 * density);
    }

    /** Places the bitmap as a new sticker in the middle of the view, at most half the view wide. */
    public void addBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(1f, Math.min(getWidth() / 2f / width, getHeight() / 2f / height));
            width *= scale;
            height *= scale;
        }
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        mCurrent = new StickerItem(bitmap, new RectF(left, top, left + width, top + height));
        mBank.put(++mNextId, mCurrent);
        mShowHelpTool = true;
        invalidate();
    }

    /** The placed stickers by id, in the order they were added (later ones drawn on top). */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return mBank;
    }

    public void clear() {
        mBank.clear();
        mCurrent = null;
        invalidate();
    }

    /** Shows or hides the frame and handles of the chosen sticker (hidden for saving). */
    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : mBank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, mBitmapPaint);
        }
        if (!mShowHelpTool || mCurrent == null) {
            return;
        }
        canvas.save();
        canvas.rotate(mCurrent.rotation, mCurrent.rect.centerX(), mCurrent.rect.centerY());
        canvas.drawRect(mCurrent.rect, mHelpPaint);
        canvas.restore();
        // Delete handle (a cross) at the left-top corner, turn/size handle at the right-bottom.
        float[] del = mCurrent.corner(0);
        float[] turn = mCurrent.corner(2);
        float r = mHandleRadius;
        mHandlePaint.setStyle(Paint.Style.FILL);
        mHandlePaint.setColor(Color.RED);
        canvas.drawCircle(del[0], del[1], r, mHandlePaint);
        mHandlePaint.setColor(Color.rgb(0x33, 0x99, 0xff));
        canvas.drawCircle(turn[0], turn[1], r, mHandlePaint);
        mHandlePaint.setColor(Color.WHITE);
        mHandlePaint.setStyle(Paint.Style.STROKE);
        float d = r / 2f;
        canvas.drawLine(del[0] - d, del[1] - d, del[0] + d, del[1] + d, mHandlePaint);
        canvas.drawLine(del[0] - d, del[1] + d, del[0] + d, del[1] - d, mHandlePaint);
        Path arrow = new Path();
        arrow.moveTo(turn[0] - d, turn[1] - d);
        arrow.lineTo(turn[0] + d, turn[1] + d);
        canvas.drawPath(arrow, mHandlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = NONE;
                if (mCurrent != null && mShowHelpTool && near(mCurrent.corner(0), x, y)) {
                    removeCurrent();
                    return true;
                }
                if (mCurrent != null && mShowHelpTool && near(mCurrent.corner(2), x, y)) {
                    mMode = TURN;
                } else {
                    StickerItem hit = findTopmost(x, y);
                    if (hit == null) {
                        return false;
                    }
                    mCurrent = hit;
                    mMode = MOVE;
                }
                mShowHelpTool = true;
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    mCurrent.rect.offset(x - mLastX, y - mLastY);
                } else if (mMode == TURN) {
                    turnAndSize(x, y);
                }
                if (mMode != NONE) {
                    mCurrent.updateMatrix();
                    invalidate();
                }
                mLastX = x;
                mLastY = y;
                return true;
            default:
                mMode = NONE;
                return true;
        }
    }

    private boolean near(float[] point, float x, float y) {
        return Math.hypot(point[0] - x, point[1] - y) <= mHandleRadius * 1.5f;
    }

    private StickerItem findTopmost(float x, float y) {
        List<StickerItem> items = new ArrayList<>(mBank.values());
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).contains(x, y)) {
                return items.get(i);
            }
        }
        return null;
    }

    private void removeCurrent() {
        for (Map.Entry<Integer, StickerItem> entry : mBank.entrySet()) {
            if (entry.getValue() == mCurrent) {
                mBank.remove(entry.getKey());
                break;
            }
        }
        mCurrent = null;
        invalidate();
    }

    /** The handle's move about the sticker's centre turns it by the angle swept and sizes it by the distance ratio. */
    private void turnAndSize(float x, float y) {
        RectF rect = mCurrent.rect;
        float cx = rect.centerX();
        float cy = rect.centerY();
        double before = Math.hypot(mLastX - cx, mLastY - cy);
        double after = Math.hypot(x - cx, y - cy);
        if (before < 1 || after < 1) {
            return;
        }
        float scale = (float) (after / before);
        scale = Math.max(scale, mMinSize / Math.min(rect.width(), rect.height()));
        float halfWidth = rect.width() * scale / 2f;
        float halfHeight = rect.height() * scale / 2f;
        rect.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        mCurrent.rotation += (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(mLastY - cy, mLastX - cx));
    }
}
