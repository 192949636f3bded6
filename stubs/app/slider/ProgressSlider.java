// Stand-in for the camera kit's exposure slider.
package app.slider;

public interface ProgressSlider {
    float getMaxProgress();
}
