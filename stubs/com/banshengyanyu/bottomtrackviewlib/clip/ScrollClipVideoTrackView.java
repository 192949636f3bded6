// Stand-in for the bottom track view library's clip track: holds the frame strip with its sliders.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import track.ClipVideoListener;

/**
 * The whole video fits the strip's width, so nothing scrolls here.
 */
public class ScrollClipVideoTrackView extends FrameLayout {
    private final ClipVideoTrackView clipVideoTrackView;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipVideoTrackView = new ClipVideoTrackView(context, null);
        addView(clipVideoTrackView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return clipVideoTrackView;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        clipVideoTrackView.clipVideoMode = clipVideoMode;
    }

    public void setMode(TrackModel.ClipMode mode) {
        clipVideoTrackView.mode = mode;
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        clipVideoTrackView.listener = listener;
    }

    /**
     * Shows the video at path, totalDuration milliseconds long, with the whole of it chosen;
     * doneDuration is handed back to the listener as it is.
     */
    public void a(String path, long totalDuration, long doneDuration) {
        clipVideoTrackView.load(path, totalDuration, doneDuration);
    }
}
