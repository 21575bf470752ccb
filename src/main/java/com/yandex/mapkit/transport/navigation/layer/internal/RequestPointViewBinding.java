/*
 * Implements RequestPointView entirely with native methods; the only Java state is the native
 * handle given at construction, so the placemark, request point and validity all come from the
 * native side.
 */
package com.yandex.mapkit.transport.navigation.layer.internal;

import androidx.annotation.NonNull;

import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.transport.navigation.layer.RequestPointView;
import com.yandex.runtime.NativeObject;

public class RequestPointViewBinding implements RequestPointView {
    public RequestPointViewBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Assigned once in the constructor and never replaced.
     */
    private final NativeObject nativeObject;

    // RequestPointView

    @NonNull
    public native PlacemarkMapObject getAppearance();
    public native boolean isValid();
    @NonNull
    public native RequestPoint getRequestPoint();
}
