// Stand-in for Yandex MapKit (a map renderer, not served by any registry): runs searches; with no search service here, every search finds nothing. See README, "Stand-ins".
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Polygon;

import java.util.Collections;

public class SearchManager {
    SearchManager() {
    }

    /** The listener gets an empty response, later on the main thread, as the service answers a search with no hits. */
    public Session submit(String text, Polygon geometry, SearchOptions searchOptions, Session.SearchListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onSearchResponse(new Response(new GeoObjectCollection(Collections.emptyList()))));
        return new Session() {
        };
    }

    /** With no search service here, every suggest request is answered, later on the main thread, with no suggestions. */
    public SuggestSession createSuggestSession() {
        return (text, window, suggestOptions, listener) -> new Handler(Looper.getMainLooper()).post(() ->
                listener.onResponse(Collections.emptyList()));
    }
}
