package bean;

/**
 * A border row: the thumbnail shown in the list, the frame image laid over the photo, and whether
 * it is the checked one.
 */
public class BorderItem {
    public int iconRes;
    public int imageRes;
    public boolean checked;

    public BorderItem(int iconRes, int imageRes) {
        this.iconRes = iconRes;
        this.imageRes = imageRes;
    }
}
