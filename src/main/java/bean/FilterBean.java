package bean;

/**
 * A filter row: its title, its preview image resource and whether it is the selected one.
 */
public class FilterBean {
    public String name;
    public int imageRes;
    public boolean selected;

    public FilterBean(String name, int imageRes, boolean selected) {
        this.name = name;
        this.imageRes = imageRes;
        this.selected = selected;
    }
}
