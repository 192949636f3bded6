package camerafilter;

import com.otaliastudios.cameraview.filter.Filter;

/** Stand-in for the maker's camera-kit filter entry: a name, an icon and the camera filter it applies. */
public class FilterItem {

    private final String name;
    private final int icon;
    private final Filter filter;

    public FilterItem(String name, int icon, Filter filter) {
        this.name = name;
        this.icon = icon;
        this.filter = filter;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public Filter getFilter() {
        return filter;
    }
}
