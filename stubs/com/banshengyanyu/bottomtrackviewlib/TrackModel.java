// Stand-in for the bottom track view library's modes.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    /** OPERATION: the sliders follow touch. */
    public enum ClipVideoMode { OPERATION }

    /** CLIP: a left and a right slider pick the part of the video to keep. */
    public enum ClipMode { CLIP }
}
