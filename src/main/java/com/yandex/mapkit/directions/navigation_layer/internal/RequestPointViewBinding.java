package com.yandex.mapkit.directions.navigation_layer.internal;

import androidx.annotation.NonNull;

import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.directions.navigation_layer.RequestPointView;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.NativeObject;

/**
 * Thin Java handle whose methods are all native and act on the held native object.
 */
public class RequestPointViewBinding implements RequestPointView {
    /**
     * The only state; native methods find their target through this field, so it must not be
     * renamed or removed.
     */
    private final NativeObject nativeObject;
    /**
     * The native object is stored as given, with no null check.
     */
    public RequestPointViewBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Placemark used to present request point on the map.
     *
     * @return Request point appearance.
     */
    @NonNull public native PlacemarkMapObject getAppearance();

    /**
     * The actual request point data served by this representation.
     *
     * @return Request point annotated by this representation.
     */
    @NonNull public native RequestPoint getRequestPoint();

    /**
     * Checks object validness.
     *
     * @return <code>true</code> if object is valid.
     */
    public native boolean isValid();
}
