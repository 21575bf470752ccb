package com.yandex.mapkit.directions.navigation_layer;

import androidx.annotation.NonNull;

import com.yandex.mapkit.directions.driving.DrivingRoute;
import com.yandex.mapkit.directions.driving.Event;
import com.yandex.mapkit.map.PlacemarkMapObject;

/**
 * View of one road event on a route, with the route and the placemark that draws it.
 */
public interface RoadEventView {
    /**
     * Driving route on road event belongs to.
     *
     * @return Route passing road event.
     */
    @NonNull public DrivingRoute getHostRoute();

    /**
     * Road event annotated by this representation.
     *
     * @return Road event implying the presence of this placemark in navigation layer.
     */
    @NonNull public Event getRoadEvent();

    /**
     * Placemark local appearance around the road event point.
     *
     * @return Road event appearance.
     */
    @NonNull public PlacemarkMapObject getAppearance();

    /**
     * Checks object validness.
     *
     * @return <code>true</code> if object is valid.
     */
    public boolean isValid();
}
