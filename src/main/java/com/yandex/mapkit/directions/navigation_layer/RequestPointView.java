package com.yandex.mapkit.directions.navigation_layer;

import androidx.annotation.NonNull;

import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.map.PlacemarkMapObject;

/**
 * Read-only view of one request point and the placemark that draws it.
 */
public interface RequestPointView {
    /**
     * Placemark used to present request point on the map.
     *
     * @return Request point appearance.
     */
    @NonNull public PlacemarkMapObject getAppearance();

    /**
     * The actual request point data served by this representation.
     *
     * @return Request point annotated by this representation.
     */
    @NonNull public RequestPoint getRequestPoint();

    /**
     * Checks object validness.
     *
     * @return <code>true</code> if object is valid.
     */
    public boolean isValid();
}
