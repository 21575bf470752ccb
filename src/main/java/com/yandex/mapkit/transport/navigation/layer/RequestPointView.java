/*
 * Exposes a request point shown on the map together with its placemark and a validity check.
 */
package com.yandex.mapkit.transport.navigation.layer;

import androidx.annotation.NonNull;

import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.map.PlacemarkMapObject;

public interface RequestPointView  {
    @NonNull PlacemarkMapObject getAppearance();
    public boolean isValid();
    @NonNull RequestPoint getRequestPoint();
}
