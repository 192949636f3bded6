// Stand-in for epMedia's EpDraw: a picture EpEditor draws over a video.
package VideoHandle;

/**
 * A picture drawn over the whole video at x, y (video pixels) scaled to width x height; a size of
 * 0 keeps the picture's own. isAnimation marks an animated picture (gif) that loops until the
 * video ends.
 */
public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    final boolean isAnimation;
    /** Degrees clockwise about the picture's centre. */
    float rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isAnimation = isAnimation;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
