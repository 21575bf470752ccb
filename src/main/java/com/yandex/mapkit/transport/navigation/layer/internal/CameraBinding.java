/*
 * Implements Camera entirely with native methods; the Java object keeps only the native handle
 * passed to its constructor and holds no other state, so every setting read or changed here lives
 * on the native side.
 */
package com.yandex.mapkit.transport.navigation.layer.internal;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.transport.navigation.layer.Camera;
import com.yandex.runtime.NativeObject;

public class CameraBinding implements Camera {
    public CameraBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Final, so the handle stays fixed for the binding's whole lifetime.
     */
    private final NativeObject nativeObject;

    // Camera

    public native void setEnabled(boolean enable);
    public native boolean isEnabled();
    public native void setAnchor(@NonNull PointF anchor, @NonNull Animation animation);
    public native void setAutoRotationEnabled(boolean enable, @NonNull Animation animation);
    public native void scrollToAnchor(@NonNull Animation animation);
}
