// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a suggest session's listener. See README, "Stand-ins".
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.BoundingBox;

import com.yandex.runtime.Error;

import java.util.List;

public interface SuggestSession {
    /** Asks for suggestions to the text inside the window; the listener gets the answer. */
    void suggest(String text, BoundingBox window, SuggestOptions suggestOptions, SuggestListener listener);

    interface SuggestListener {
        void onResponse(List<SuggestItem> suggest);

        void onError(Error error);
    }
}
