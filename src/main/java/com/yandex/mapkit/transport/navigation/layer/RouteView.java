/*
 * Pairs a mass-transit route with the colored polyline that draws it, plus a validity check.
 */
package com.yandex.mapkit.transport.navigation.layer;

import androidx.annotation.NonNull;

import com.yandex.mapkit.map.ColoredPolylineMapObject;
import com.yandex.mapkit.transport.masstransit.Route;

public interface RouteView  {
    public boolean isValid();
    @NonNull Route getRoute();
    @NonNull ColoredPolylineMapObject getAppearance();
}
