// Stand-in for Yandex MapKit (a map renderer, not served by any registry): the entry to search; it holds the one Search instance. See README, "Stand-ins".
package com.yandex.mapkit.search;

import android.content.Context;

public final class SearchFactory {
    private static Search instance;

    private SearchFactory() {
    }

    public static void initialize(Context context) {
        if (instance == null) instance = new Search();
    }

    public static Search getInstance() {
        initialize(null);
        return instance;
    }
}
