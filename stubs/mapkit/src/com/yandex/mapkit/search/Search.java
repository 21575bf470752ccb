// Stand-in for Yandex MapKit (a map renderer, not served by any registry): makes search managers. See README, "Stand-ins".
package com.yandex.mapkit.search;

public class Search {
    Search() {
    }

    public SearchManager createSearchManager(SearchManagerType type) {
        return new SearchManager();
    }
}
