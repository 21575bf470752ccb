// Stand-in for Yandex MapKit (a map renderer, not served by any registry): holds the API key and the one MapKit
// instance, so that the app's start and its map screens run. See README, "Stand-ins".
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(Context context) {
        if (instance == null) instance = new MapKit();
    }

    public static MapKit getInstance() {
        initialize(null);
        return instance;
    }
}
