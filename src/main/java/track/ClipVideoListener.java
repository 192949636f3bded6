package track;

/**
 * Slider changes of the clip track view. Each call gives the moved slider's position, the chosen
 * start and end, the video's total duration and the duration done, all in milliseconds.
 */
public interface ClipVideoListener {
    void clipLeftSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration);

    void clipRightSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration);

    void splitFirstSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration);

    void splitSecondSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration);

    void cropFirstLeftSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration);

    void cropFirstRightSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration);

    void cropSecondLeftSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration);

    void cropSecondRightSliderChange(long position, long tailorStartTime, long tailorEndTime, long videoTotalDuration, long videoDoneDuration);
}
