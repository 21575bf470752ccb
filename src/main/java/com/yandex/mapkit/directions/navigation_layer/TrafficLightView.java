package com.yandex.mapkit.directions.navigation_layer;

import androidx.annotation.NonNull;

import com.yandex.mapkit.directions.driving.DrivingRoute;
import com.yandex.mapkit.directions.driving.TrafficLight;
import com.yandex.mapkit.map.PlacemarkMapObject;

/**
 * View of one traffic light on a route, with the route and the placemark that draws it.
 */
public interface TrafficLightView {
    /**
     * Driving route on traffic light belongs to.
     *
     * @return Route passing traffic light.
     */
    @NonNull public DrivingRoute getHostRoute();

    /**
     * Traffic light annotated by this representation.
     *
     * @return Traffic light implying the presence of this placemark in navigation layer.
     */
    @NonNull public TrafficLight getTrafficLight();

    /**
     * Placemark local appearance around the traffic light point.
     *
     * @return Traffic light appearance.
     */
    @NonNull public PlacemarkMapObject getAppearance();

    /**
     * Checks object validness.
     *
     * @return <code>true</code> if object is valid.
     */
    public boolean isValid();
}
