package support;

/**
 * A pen colour row: the colour as an int and whether it is the selected one.
 */
public class PenColorBean {
    public int color;
    public boolean selected;

    public PenColorBean(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
