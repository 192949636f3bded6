package bean;

/**
 * A background row: the thumbnail shown in the list and the full image set behind the photo.
 */
public class BackgroundItem {
    public int iconRes;
    public int imageRes;

    public BackgroundItem(int iconRes, int imageRes) {
        this.iconRes = iconRes;
        this.imageRes = imageRes;
    }
}
