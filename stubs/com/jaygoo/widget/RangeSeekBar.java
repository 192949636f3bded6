// Stand-in for the RangeSeekBar library's seek bar: one thumb from 0 to 100 dragged by touch.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The thumb is the range's left value; its right value is the maximum.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    /**
     * The range here is fixed at 0 to 100. The library reads its minimum and maximum from XML
     * attributes and lets setRange change them, and this stub does neither.
     */
    private final float minProgress = 0;
    private final float maxProgress = 100;
    private float progress;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The thumb here is a plain circle with a radius fixed at 10 dp, on a grey and white line.
        // The library takes its thumb and track look from attributes.
        radius = 10 * getResources().getDisplayMetrics().density;
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(radius / 3);
    }

    protected boolean isVertical() {
        return false;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(float value) {
        change(value, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void change(float value, boolean fromUser) {
        progress = Math.max(minProgress, Math.min(maxProgress, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, maxProgress, fromUser);
        }
    }

    /** The bar's length between the thumb's two end centres. */
    private float span() {
        return (isVertical() ? getHeight() : getWidth()) - 2 * radius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || span() <= 0) {
            return false;
        }
        float along = isVertical() ? getHeight() - event.getY() : event.getX();
        float value = minProgress + (along - radius) / span() * (maxProgress - minProgress);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                change(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                change(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                change(value, true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float at = radius + (progress - minProgress) / (maxProgress - minProgress) * Math.max(0, span());
        float cross = (isVertical() ? getWidth() : getHeight()) / 2f;
        float end = radius + Math.max(0, span());
        paint.setColor(Color.GRAY);
        line(canvas, at, end, cross);
        paint.setColor(Color.WHITE);
        line(canvas, radius, at, cross);
        if (isVertical()) {
            canvas.drawCircle(cross, getHeight() - at, radius, paint);
        } else {
            canvas.drawCircle(at, cross, radius, paint);
        }
    }

    private void line(Canvas canvas, float from, float to, float cross) {
        if (isVertical()) {
            canvas.drawLine(cross, getHeight() - from, cross, getHeight() - to, paint);
        } else {
            canvas.drawLine(from, cross, to, cross, paint);
        }
    }
}
