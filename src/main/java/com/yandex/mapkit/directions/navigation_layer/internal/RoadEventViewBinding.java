package com.yandex.mapkit.directions.navigation_layer.internal;

import androidx.annotation.NonNull;

import com.yandex.mapkit.directions.driving.DrivingRoute;
import com.yandex.mapkit.directions.driving.Event;
import com.yandex.mapkit.directions.navigation_layer.RoadEventView;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.NativeObject;

/**
 * Thin Java handle for a road event view; every method is native and works on the held native
 * object.
 */
public class RoadEventViewBinding implements RoadEventView {
    /**
     * Native methods read this field to reach the real view, so its name and type must stay as
     * they are.
     */
    private final NativeObject nativeObject;
    /**
     * Stored without a check; a null handle only fails when a native method is called.
     */
    public RoadEventViewBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Driving route on road event belongs to.
     *
     * @return Route passing road event.
     */
    @NonNull public native DrivingRoute getHostRoute();

    /**
     * Road event annotated by this representation.
     *
     * @return Road event implying the presence of this placemark in navigation layer.
     */
    @NonNull public native Event getRoadEvent();

    /**
     * Placemark local appearance around the road event point.
     *
     * @return Road event appearance.
     */
    @NonNull public native PlacemarkMapObject getAppearance();

    /**
     * Checks object validness.
     *
     * @return <code>true</code> if object is valid.
     */
    public native boolean isValid();
}
