// Stand-in for the maker's image-edit function entry: a named item with its icon and index (used for the filter list).
package com.stark.imgedit.model;

public class FuncBean {
    public String name;
    public int iconRes;
    public int index;

    public FuncBean(String name, int iconRes, int index) {
        this.name = name;
        this.iconRes = iconRes;
        this.index = index;
    }
}
