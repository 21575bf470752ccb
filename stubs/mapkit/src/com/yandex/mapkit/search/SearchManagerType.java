// Stand-in for Yandex MapKit (a map renderer, not served by any registry): where a search manager looks. See README, "Stand-ins".
package com.yandex.mapkit.search;

public enum SearchManagerType {
    ONLINE,
    OFFLINE,
    COMBINED
}
