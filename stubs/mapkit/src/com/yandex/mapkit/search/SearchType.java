// Stand-in for Yandex MapKit (a map renderer, not served by any registry): the kinds of object a search looks for, as bit flags. See README, "Stand-ins".
package com.yandex.mapkit.search;

public enum SearchType {
    GEO(1),
    BIZ(1 << 1),
    TRANSIT(1 << 2);

    public final int value;

    SearchType(int value) {
        this.value = value;
    }
}
