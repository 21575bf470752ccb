package com.yandex.mapkit.directions.navigation_layer;

import androidx.annotation.NonNull;

/**
 * Change notice gives the affected route view, not the event, so listeners must look up road
 * events again.
 */
public interface RoadEventViewListener {
    /**
     * Callback on road event added to or removed from the <code>view</code>.
     */
    void onRoadEventViewsChanged(@NonNull RouteView view);

    /**
     * Callback on road event placemark tap.
     */
    void onRoadEventViewTap(@NonNull RoadEventView view);
}
