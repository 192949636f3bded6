/*
 * Maps a progress to an x position on a track inset by the thumb radius at both ends, draws from
 * that mapping and inverts it for touches. setProgress clamps and redraws without calling the
 * listener; a touch reports only when its rounded, clamped value differs from the current one.
 */
package flc.ast.imgedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar from 0 to 255 whose middle (127, ImageActivity.MID_VALUE) means no change: the track
 * is lit from the middle to the thumb, and a drag reports each new progress.
 */
public class CenterSeekBar extends View {

    public interface OnProgressListener {
        void onProgress(int progress);
    }

    private static final int MAX = 255;
    /**
     * Integer division makes this 127, so the middle sits at 127/255 of the track rather than
     * exactly half.
     */
    private static final int CENTER = MAX / 2;

    private int mProgress = CENTER;
    private boolean mShowCenter;
    private OnProgressListener mListener;
    private final float mThumbRadius;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CenterSeekBar(Context context) {
        this(context, null);
    }

    public CenterSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 10 * density;
        mTrackPaint.setColor(Color.LTGRAY);
        mTrackPaint.setStrokeWidth(3 * density);
        mLitPaint.setColor(Color.RED);
        mLitPaint.setStrokeWidth(3 * density);
        mThumbPaint.setColor(Color.WHITE);
    }

    /** Whether a mark shows the middle of the bar. */
    public void setShowCenter(boolean showCenter) {
        mShowCenter = showCenter;
        invalidate();
    }

    public void setOnProgressListener(OnProgressListener listener) {
        mListener = listener;
    }

    /** Moves the thumb; only the user's drag is reported to the listener. */
    public void setProgress(int progress) {
        // Out-of-range values are clamped, e.g. 300 becomes 255 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for four thumb radii plus vertical padding, e.g. 80 px at density 2; an exact or
        // at-most spec from the parent can override it.
        int height = resolveSize((int) (mThumbRadius * 4) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float trackLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackWidth() {
        // The floor of 1 keeps the width positive before layout or on a narrow view, so the
        // division in onTouchEvent never divides by zero.
        return Math.max(1f, getWidth() - getPaddingRight() - mThumbRadius - trackLeft());
    }

    private float xOf(int progress) {
        // With width 300, no padding and a 10 px radius: left 10, width 280, so progress 255 maps
        // to 290 and 127 to about 149.4.
        return trackLeft() + trackWidth() * progress / MAX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(trackLeft(), y, trackLeft() + trackWidth(), y, mTrackPaint);
        float centerX = xOf(CENTER);
        float thumbX = xOf(mProgress);
        // Drawn from the middle towards the thumb on either side; at 127 it has zero length.
        canvas.drawLine(centerX, y, thumbX, y, mLitPaint);
        if (mShowCenter) {
            canvas.drawCircle(centerX, y, mThumbRadius / 2f, mLitPaint);
        }
        canvas.drawCircle(thumbX, y, mThumbRadius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over a drag that started here.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Inverse of xOf: in the example above, x 149.4 gives round(126.95) = 127; touches
                // beyond the ends clamp to 0 or 255.
                int progress = Math.round((event.getX() - trackLeft()) / trackWidth() * MAX);
                progress = Math.max(0, Math.min(MAX, progress));
                // Only a changed value is stored and reported, so small moves within one step
                // cause no callback.
                if (progress != mProgress) {
                    mProgress = progress;
                    invalidate();
                    if (mListener != null) {
                        mListener.onProgress(progress);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
