// Stand-in for the camera kit's exposure slider listener.
package app.slider;

public interface ExposureListener {
    void onProgressChanged(ProgressSlider slider, float progress, boolean fromUser);
}
