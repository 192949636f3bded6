// Stand-in for the maker's more-info library entry.
package com.stark.more.entity;

import com.stark.more.MoreInfoActivity;

public interface MoreItem {
    void action(MoreInfoActivity activity);
}
