// Stand-in for Yandex MapKit (a map renderer, not served by any registry): the options of a suggest request. See README, "Stand-ins".
package com.yandex.mapkit.search;

public class SuggestOptions {
    private int suggestTypes;

    public SuggestOptions setSuggestTypes(int suggestTypes) {
        this.suggestTypes = suggestTypes;
        return this;
    }

    public int getSuggestTypes() {
        return suggestTypes;
    }
}
