/*
 * Wraps a native route annotation made of an optional action and distance, a position on the route
 * line and a street name. Values reach Java in one of two ways. The public constructor validates
 * them, passes them to native init and pre-fills the caches. Otherwise the synchronized getters
 * call each native accessor once and keep the result. serialize moves the whole native object
 * through the archive as one buffer rather than field by field.
 */
package com.yandex.mapkit.transport.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

/**
 * Represents route annotation
 */
public class Annotation  implements Serializable  {
    public static String getNativeName() { return "yandex::maps::mapkit::transport::navigation::Annotation"; }

    /**
     * Describes the action associated with current annotation
     */
    @Nullable
    public synchronized Action getAction() {
        // Action may legitimately be null, so a separate flag records that the native value was
        // fetched; without it a null action would trigger a native call on every get.
        if (!action__is_initialized) {
            action = getAction__Native();

            action__is_initialized = true;
        }
        return action;
    }
    
    private Action action;
    private boolean action__is_initialized = false;

    /**
     * Distance from the beginning of the current annotation to the end of the annotation
     */
    @Nullable
    public synchronized LocalizedValue getDistance() {
        if (!distance__is_initialized) {
            distance = getDistance__Native();

            distance__is_initialized = true;
        }
        return distance;
    }
    
    private LocalizedValue distance;
    private boolean distance__is_initialized = false;

    /**
     * Position on the route line from which the current annotation begins
     */
    @NonNull
    public synchronized PolylinePosition getPosition() {
        if (!position__is_initialized) {
            position = getPosition__Native();

            position__is_initialized = true;
        }
        return position;
    }
    
    private PolylinePosition position;
    private boolean position__is_initialized = false;

    /**
     * Name of the road starting from the current annotation,
     * the name can be empty for unnamed roads
     */
    @NonNull
    public synchronized String getStreetName() {
        if (!streetName__is_initialized) {
            streetName = getStreetName__Native();

            streetName__is_initialized = true;
        }
        return streetName;
    }
    
    private String streetName;
    private boolean streetName__is_initialized = false;

    @Override
    public void serialize(Archive archive) {
        // Reader mode replaces nativeObject with one rebuilt from the buffer the archive returns.
        // Writer mode hands the archive the bytes produced by saveNative, so the Java caches
        // themselves are not written.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        }
        else {
            ByteBuffer.allocateDirect(10);

            archive.add(saveNative());
        }
    }

    private NativeObject nativeObject;

    private native NativeObject init(
        @Nullable Action action,
        @Nullable LocalizedValue distance,
        @NonNull PolylinePosition position,
        @NonNull String streetName);

    /**
     * Used when the native side already holds the annotation; every field is then fetched lazily
     * on its first get.
     */
    private Annotation(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native Action getAction__Native();

    private native LocalizedValue getDistance__Native();

    private native PolylinePosition getPosition__Native();

    private native String getStreetName__Native();

    private native ByteBuffer saveNative();

    private static native NativeObject loadNative(ByteBuffer buffer);

    public Annotation(
            @Nullable Action action,
            @Nullable LocalizedValue distance,
            @NonNull PolylinePosition position,
            @NonNull String streetName) 
    {
        // Only position and streetName are checked; action and distance go to init as given, null
        // included.
        if (position == null) {
            throw new java.lang.IllegalArgumentException("Required field \"position\" cannot be null");
        }
        if (streetName == null) {
            throw new java.lang.IllegalArgumentException("Required field \"streetName\" cannot be null");
        }
        this.nativeObject = init(
            action,
            distance,
            position,
            streetName);
        // Pre-filling the caches with the caller's objects means getters on this instance return
        // exactly these references, never a value fetched from native code.
        this.action = action;
        this.action__is_initialized = true;
        this.distance = distance;
        this.distance__is_initialized = true;
        this.position = position;
        this.position__is_initialized = true;
        this.streetName = streetName;
        this.streetName__is_initialized = true;
    }

    /**
     * Creates an instance with no native object and empty caches; of the code here, only the
     * reader branch of serialize fills them in.
     */
    public Annotation() {}
}
