// Stand-in for Yandex MapKit (a map renderer, not served by any registry): the options of a search. See README, "Stand-ins".
package com.yandex.mapkit.search;

public class SearchOptions {
    private int searchTypes;

    public SearchOptions setSearchTypes(int searchTypes) {
        this.searchTypes = searchTypes;
        return this;
    }

    public int getSearchTypes() {
        return searchTypes;
    }
}
