// Stand-in for the maker's video-editor player fragment; only an unreached branch of BackClickListener names it.
package com.stark.ve;

public class VideoPlayFragment {
    private boolean playing;

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }
}
