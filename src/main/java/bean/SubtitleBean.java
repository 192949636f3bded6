package bean;

/**
 * A subtitle colour row: the colour as a "#RRGGBB" string and whether it is the selected one.
 */
public class SubtitleBean {
    public String color;
    public boolean selected;

    public SubtitleBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
