/*
 * Implements RouteView entirely with native methods; the only Java state is the native handle
 * given at construction, so the route, its polyline and validity all come from the native side.
 */
package com.yandex.mapkit.transport.navigation.layer.internal;

import androidx.annotation.NonNull;

import com.yandex.mapkit.map.ColoredPolylineMapObject;
import com.yandex.mapkit.transport.masstransit.Route;
import com.yandex.mapkit.transport.navigation.layer.RouteView;
import com.yandex.runtime.NativeObject;

public class RouteViewBinding implements RouteView {
    public RouteViewBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Assigned once in the constructor and never replaced.
     */
    private final NativeObject nativeObject;

    // RouteView

    public native boolean isValid();
    @NonNull
    public native Route getRoute();
    @NonNull
    public native ColoredPolylineMapObject getAppearance();
}
