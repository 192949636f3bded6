// Stand-in for epMedia's EpVideo: one input video and the edits EpEditor applies to it.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String videoPath;
    /** Seconds; a duration of 0 keeps the whole video. */
    float clipStart;
    float clipDuration;
    int rotation;
    boolean flip;
    String filter;
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Keeps duration seconds from start seconds.
     */
    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    /**
     * Turns the picture clockwise by rotation degrees (a multiple of 90), then mirrors it left to
     * right when isFlip.
     */
    public EpVideo rotation(int rotation, boolean isFlip) {
        this.rotation = rotation;
        flip = isFlip;
        return this;
    }

    /**
     * An ffmpeg video filter chain (e.g. "hue=s=0") applied to the picture after the rotation.
     */
    public EpVideo addFilter(String filter) {
        this.filter = filter;
        return this;
    }

    public EpVideo addDraw(EpDraw epDraw) {
        draws.add(epDraw);
        return this;
    }
}
