// Stand-in for the maker's image-edit text sticker view: draws its text (one or more lines) movable by drag, turned and sized by the corner handle of its help box.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    private static final int NONE = 0, MOVE = 1, TURN = 2;

    private String mText = "";
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHelpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowHelpBox = true;
    // Centre of the text in view coordinates (NaN until placed in the middle), its size and turn.
    private float mCenterX = Float.NaN, mCenterY = Float.NaN;
    private float mScale = 1f;
    private float mRotation;
    private final RectF mBox = new RectF();
    private final float mPadding;
    private final float mHandleRadius;
    private int mMode = NONE;
    private float mLastX, mLastY;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mPadding = 8 * density;
        mHandleRadius = 12 * density;
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics()));
        mHelpPaint.setColor(Color.WHITE);
        mHelpPaint.setStyle(Paint.Style.STROKE);
        mHelpPaint.setStrokeWidth(density);
        mHelpPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        mHandlePaint.setColor(Color.rgb(0x33, 0x99, 0xff));
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        mShowHelpBox = true;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    /** Shows or hides the dashed box and its handle (hidden for saving). */
    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Float.isNaN(mCenterX)) {
            mCenterX = getWidth() / 2f;
            mCenterY = getHeight() / 2f;
        }
        String[] lines = mText.split("\n", -1);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, mTextPaint.measureText(line));
        }
        float height = lineHeight * lines.length;
        mBox.set(mCenterX - width / 2f - mPadding, mCenterY - height / 2f - mPadding,
                mCenterX + width / 2f + mPadding, mCenterY + height / 2f + mPadding);
        canvas.save();
        canvas.rotate(mRotation, mCenterX, mCenterY);
        canvas.scale(mScale, mScale, mCenterX, mCenterY);
        float baseline = mCenterY - height / 2f - metrics.ascent;
        for (String line : lines) {
            canvas.drawText(line, mCenterX - mTextPaint.measureText(line) / 2f, baseline, mTextPaint);
            baseline += lineHeight;
        }
        if (mShowHelpBox && !mText.isEmpty()) {
            canvas.drawRect(mBox, mHelpPaint);
        }
        canvas.restore();
        if (mShowHelpBox && !mText.isEmpty()) {
            float[] handle = handlePoint();
            canvas.drawCircle(handle[0], handle[1], mHandleRadius, mHandlePaint);
        }
    }

    /** The box's right-bottom corner after size and turn: the turn/size handle. */
    private float[] handlePoint() {
        float[] point = {mBox.right, mBox.bottom};
        Matrix matrix = new Matrix();
        matrix.setScale(mScale, mScale, mCenterX, mCenterY);
        matrix.postRotate(mRotation, mCenterX, mCenterY);
        matrix.mapPoints(point);
        return point;
    }

    /** Whether (x, y) lies in the sized and turned box. */
    private boolean inBox(float x, float y) {
        float[] point = {x, y};
        Matrix matrix = new Matrix();
        matrix.setRotate(-mRotation, mCenterX, mCenterY);
        matrix.postScale(1f / mScale, 1f / mScale, mCenterX, mCenterY);
        matrix.mapPoints(point);
        return mBox.contains(point[0], point[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mText.isEmpty()) {
                    return false;
                }
                float[] handle = handlePoint();
                if (Math.hypot(handle[0] - x, handle[1] - y) <= mHandleRadius * 1.5f) {
                    mMode = TURN;
                } else if (inBox(x, y)) {
                    mMode = MOVE;
                } else {
                    return false;
                }
                mShowHelpBox = true;
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    mCenterX += x - mLastX;
                    mCenterY += y - mLastY;
                } else if (mMode == TURN) {
                    double before = Math.hypot(mLastX - mCenterX, mLastY - mCenterY);
                    double after = Math.hypot(x - mCenterX, y - mCenterY);
                    if (before >= 1 && after >= 1) {
                        mScale = Math.max(0.3f, Math.min(8f, mScale * (float) (after / before)));
                        mRotation += (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX)
                                - Math.atan2(mLastY - mCenterY, mLastX - mCenterX));
                    }
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            default:
                mMode = NONE;
                return true;
        }
    }
}
