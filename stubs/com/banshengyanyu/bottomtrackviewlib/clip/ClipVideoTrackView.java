// Stand-in for the bottom track view library's frame strip: video frames between a left and a right slider.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import track.ClipVideoListener;

/**
 * Dragging a slider reports the chosen start and end in milliseconds; the part outside them is
 * dimmed and the part inside framed in the border colour.
 */
public class ClipVideoTrackView extends View {
    private static final int FRAMES = 10;

    TrackModel.ClipVideoMode clipVideoMode;
    TrackModel.ClipMode mode;
    ClipVideoListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private int borderColor = Color.WHITE;
    private Bitmap[] frames = new Bitmap[0];
    private long totalDuration;
    private long doneDuration;
    /** The sliders' places along the video, 0 to 1. */
    private float left;
    private float right = 1;
    /** The slider being dragged: -1 none, 0 left, 1 right. */
    private int dragging = -1;

    public ClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleWidth = 14 * getResources().getDisplayMetrics().density;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    void load(String path, long totalDuration, long doneDuration) {
        this.totalDuration = totalDuration;
        this.doneDuration = doneDuration;
        left = 0;
        right = 1;
        invalidate();
        new Thread(() -> {
            Bitmap[] read = new Bitmap[FRAMES];
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                for (int i = 0; i < FRAMES; i++) {
                    Bitmap frame = retriever.getFrameAtTime((2 * i + 1) * totalDuration * 1000 / (2 * FRAMES),
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        read[i] = Bitmap.createScaledBitmap(frame, 160, 160 * frame.getHeight() / frame.getWidth(), true);
                        frame.recycle();
                    }
                }
            } catch (RuntimeException e) {
                // an unreadable video leaves the strip without pictures
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            post(() -> {
                frames = read;
                invalidate();
            });
        }).start();
    }

    /** The width the frames take between the two handles. */
    private float strip() {
        return getWidth() - 2 * handleWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clipVideoMode != TrackModel.ClipVideoMode.OPERATION || mode != TrackModel.ClipMode.CLIP
                || totalDuration <= 0 || strip() <= 0) {
            return false;
        }
        float at = (event.getX() - handleWidth) / strip();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(at - left) <= Math.abs(at - right) ? 0 : 1;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragging < 0) {
                    return false;
                }
                // the sliders keep a handle's width of video between them
                float gap = handleWidth / strip();
                if (dragging == 0) {
                    left = Math.max(0, Math.min(at, right - gap));
                } else {
                    right = Math.min(1, Math.max(at, left + gap));
                }
                long start = (long) (left * totalDuration);
                long end = (long) (right * totalDuration);
                if (listener != null) {
                    if (dragging == 0) {
                        listener.clipLeftSliderChange(start, start, end, totalDuration, doneDuration);
                    } else {
                        listener.clipRightSliderChange(end, start, end, totalDuration, doneDuration);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragging = -1;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float strip = strip();
        if (strip <= 0) {
            return;
        }
        RectF slot = new RectF();
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] != null) {
                slot.set(handleWidth + strip * i / frames.length, 0, handleWidth + strip * (i + 1) / frames.length, height);
                canvas.drawBitmap(frames[i], null, slot, null);
            }
        }
        float from = handleWidth + left * strip;
        float to = handleWidth + right * strip;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(handleWidth, 0, from, height, paint);
        canvas.drawRect(to, 0, handleWidth + strip, height, paint);
        paint.setColor(borderColor);
        canvas.drawRect(from - handleWidth, 0, from, height, paint);
        canvas.drawRect(to, 0, to + handleWidth, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(handleWidth / 4);
        canvas.drawRect(from, handleWidth / 8, to, height - handleWidth / 8, paint);
    }
}
