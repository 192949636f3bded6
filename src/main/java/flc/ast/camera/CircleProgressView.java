/*
 * Draws a white disc with a red ring over it and animates how much of the ring is filled.
 * setProgressNum runs a linear ValueAnimator from the current mProgress to the target. Each frame
 * stores the value and invalidates, and onDraw turns mProgress, a percent, into an arc swept
 * clockwise from the top.
 */
package flc.ast.camera;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * Shutter of the shot screen: a white disc in a ring that fills while a video records.
 */
public class CircleProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Ring fill in percent. Only the animator's update listener writes it; onDraw and getProgress
     * read it.
     */
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.RED);
        mDiscPaint.setColor(Color.WHITE);
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * Moves the ring from where it is to progress (0 to 100) over time milliseconds, e.g.
     * (100, 11000) fills it in 11 s and (0, 1) empties it at once.
     */
    public void setProgressNum(float progress, int time) {
        // Cancelling first keeps two animators from writing mProgress at once, and the new run
        // starts from wherever the old one stopped.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, progress);
        mAnimator.setDuration(time);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The radius is half the shorter side less three half-strokes. At density 2 the stroke is
        // 8 px and the inset 4, so a 200 px view gets a radius of 100 - 12 = 88, inside the ring.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - 3 * inset, mDiscPaint);
        // -90 degrees is twelve o'clock, and 50 percent gives a 180 degree sweep.
        canvas.drawArc(mOval, -90, 360 * mProgress / 100, false, mPaint);
    }
}
