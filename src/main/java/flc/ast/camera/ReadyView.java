/*
 * Draws a transparent countdown overlay on top of other views, then reports to a listener when the
 * count ends. showCountdown stores the start count and makes the view visible. Becoming visible
 * creates the surface, and surfaceCreated starts a drawing thread. That thread draws a shrinking
 * digit about every 100 ms and plays a sound at each new digit. At zero it posts the hide and the
 * callback to the UI thread.
 */
package flc.ast.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import flc.ast.R;

/**
 * Runs as its own drawing Runnable, and it releases the sound player when playback completes.
 */
public class ReadyView extends SurfaceView implements SurfaceHolder.Callback, Runnable, MediaPlayer.OnCompletionListener {
    public Paint paint;
    public SurfaceHolder holder;
    public Context context;

    /**
     * Volatile because the surface callbacks set it on the UI thread, while the drawing thread
     * reads it.
     */
    public volatile boolean running;
    public int screenWidth;
    public int screenHeight;
    public float density;

    /**
     * The starting number, copied into countdown when the surface is created.
     */
    public int startCount = 3;
    /**
     * Value passed back unchanged to the delegate when the count ends.
     */
    public int callbackValue;

    public int countdown;
    public int textSize;
    /**
     * Digit size at the start of each step, in dp units; the digit is scaled by density when it is
     * drawn.
     */
    public int maxTextSize = 100;

    public MediaPlayer player;

    public ReadyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setColor(Color.RED);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        density = getResources().getDisplayMetrics().density;

        holder = getHolder();
        holder.addCallback(this);
        // A transparent format plus top z-order lets the digits show over the camera preview.
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);

        // Starts hidden, so no surface and no thread exist until a countdown is requested.
        setVisibility(GONE);
    }


    public final void playSound() {
        // A new player is made for each digit, and onCompletion releases it.
        player = MediaPlayer.create(context, R.raw.side);
        player.setOnCompletionListener(this);
        player.start();
    }

    public void startCountdown(int value) {
        // Counts down from 3.
        showCountdown(3, value);
    }

    public void showCountdown(int countStart, int value) {
        startCount = countStart;
        callbackValue = value;
        // Visibility is posted to the UI thread; the count starts only when the surface is
        // created.
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
            }
        });
    }

    public void onCompletion(MediaPlayer mp) {
        player.release();
        player = null;
    }

    public void run() {
        // The first digit's sound plays before its first frame.
        playSound();

        Canvas canvas = null;

        while (running) {
            try {
                canvas = holder.lockCanvas();
                // Clears the previous frame to full transparency.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                // The text size is scaled by screen density.
                paint.setTextSize(textSize * density);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("" + countdown, screenWidth / 2, screenHeight / 2, paint);
            } catch (Exception e) {
                // a failed frame is skipped; the canvas is still released below
            } finally {
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // the digit shrinks each frame; at half size the count steps down
            textSize -= maxTextSize / 20;
            if (textSize <= maxTextSize / 2) {
                countdown--;
                if (countdown == 0) {
                    // The hide and the callback run on the UI thread, because this loop runs on a
                    // background thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setVisibility(GONE);
                            if (delegate != null) {
                                delegate.onCountdownFinished(callbackValue);
                            }
                        }
                    });
                    // Stops the loop; hiding the view also ends the surface.
                    running = false;
                } else {
                    playSound();
                }
                textSize = maxTextSize;
            }
        }
    }

    public interface CountdownListener {
        void onCountdownFinished(int value);
    }

    public CountdownListener delegate;

    public void setDelegate(CountdownListener delegate) {
        this.delegate = delegate;
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // Each new surface resets the count and the size, then starts a fresh drawing thread.
        countdown = startCount;
        textSize = maxTextSize;
        running = true;
        new Thread(this).start();
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Ends the drawing loop after its current frame.
        running = false;
    }
}
