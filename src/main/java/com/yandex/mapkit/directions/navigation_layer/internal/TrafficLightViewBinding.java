package com.yandex.mapkit.directions.navigation_layer.internal;

import androidx.annotation.NonNull;

import com.yandex.mapkit.directions.driving.DrivingRoute;
import com.yandex.mapkit.directions.driving.TrafficLight;
import com.yandex.mapkit.directions.navigation_layer.TrafficLightView;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.NativeObject;

/**
 * Thin Java handle for a traffic light view; every method is native and works on the held native
 * object.
 */
public class TrafficLightViewBinding implements TrafficLightView {
    /**
     * Native methods read this field to reach the real view, so its name and type must stay as
     * they are.
     */
    private final NativeObject nativeObject;
    /**
     * Stored without a check; a null handle only fails when a native method is called.
     */
    public TrafficLightViewBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Driving route on traffic light belongs to.
     *
     * @return Route passing traffic light.
     */
    @NonNull public native DrivingRoute getHostRoute();

    /**
     * Traffic light annotated by this representation.
     *
     * @return Traffic light implying the presence of this placemark in navigation layer.
     */
    @NonNull public native TrafficLight getTrafficLight();

    /**
     * Placemark local appearance around the traffic light point.
     *
     * @return Traffic light appearance.
     */
    @NonNull public native PlacemarkMapObject getAppearance();

    /**
     * Checks object validness.
     *
     * @return <code>true</code> if object is valid.
     */
    public native boolean isValid();
}
