package com.yandex.mapkit.directions.navigation_layer;

import androidx.annotation.NonNull;

/**
 * Change notice gives the affected route view, not the light, so listeners must look up traffic
 * lights again.
 */
public interface TrafficLightViewListener {
    /**
     * Callback on traffic light added to or removed from the <code>view</code>.
     */
    void onTrafficLightViewsChanged(@NonNull RouteView view);

    /**
     * Callback on traffic light placemark tap.
     */
    void onTrafficLightViewTap(@NonNull TrafficLightView view);
}
