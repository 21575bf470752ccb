/*
 * Wraps a native walk leg and exposes its construction segments, restricted entries and via-point
 * indices through lazily cached getters. The native object comes from one of three places: the
 * public constructor builds it from Java lists and pre-fills every cache, the private constructor
 * wraps an existing one, and serialize loads one from an archive. Each synchronized getter calls
 * its native accessor only on first use and then returns the cached value.
 */
package com.yandex.mapkit.transport.masstransit;

import androidx.annotation.NonNull;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Leg type which has no Lines in it
 */
public class Walk  implements Serializable  {
    public static String getNativeName() { return "yandex::maps::mapkit::transport::masstransit::Walk"; }

    /**
     * Walk segments
     */
    @NonNull
    public synchronized List<ConstructionSegment> getConstructions() {
        // The boolean flag, not a null test, decides whether to fetch, so whatever the native call
        // returns, even null, is fetched only once per instance.
        if (!constructions__is_initialized) {
            constructions = getConstructions__Native();

            constructions__is_initialized = true;
        }
        return constructions;
    }
    
    private List<ConstructionSegment> constructions;
    private boolean constructions__is_initialized = false;

    /**
     * Inaccessible passages of entrance relatively to which the segment
     * is projected
     */
    @NonNull
    public synchronized List<RestrictedEntry> getRestrictedEntries() {
        if (!restrictedEntries__is_initialized) {
            restrictedEntries = getRestrictedEntries__Native();

            restrictedEntries__is_initialized = true;
        }
        return restrictedEntries;
    }
    
    private List<RestrictedEntry> restrictedEntries;
    private boolean restrictedEntries__is_initialized = false;

    /**
     * List of indices of waymanager's points that the
     * walk passes through
     */
    @NonNull
    public synchronized List<Integer> getViaPoints() {
        if (!viaPoints__is_initialized) {
            viaPoints = getViaPoints__Native();

            viaPoints__is_initialized = true;
        }
        return viaPoints;
    }
    
    private List<Integer> viaPoints;
    private boolean viaPoints__is_initialized = false;

    @Override
    public void serialize(Archive archive) {
        // In reader mode the archive's buffer is turned into a fresh native object; in writer mode
        // the bytes from saveNative are added. On a default-constructed instance no cache flag is
        // set, so after a read every getter fetches from the loaded object.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        }
        else {
            ByteBuffer.allocateDirect(10);

            archive.add(saveNative());
        }
    }

    public Walk(
            @NonNull List<ConstructionSegment> constructions,
            @NonNull List<RestrictedEntry> restrictedEntries,
            @NonNull List<Integer> viaPoints) 
    {
        if (constructions == null) {
            throw new java.lang.IllegalArgumentException("Required field \"constructions\" cannot be null");
        }
        if (restrictedEntries == null) {
            throw new java.lang.IllegalArgumentException("Required field \"restrictedEntries\" cannot be null");
        }
        if (viaPoints == null) {
            throw new java.lang.IllegalArgumentException("Required field \"viaPoints\" cannot be null");
        }
        // Caches are filled from the same list references passed to init, so getters on this
        // instance return those lists without a native call.
        this.nativeObject = init(
            constructions,
            restrictedEntries,
            viaPoints);
        this.constructions = constructions;
        this.constructions__is_initialized = true;
        this.restrictedEntries = restrictedEntries;
        this.restrictedEntries__is_initialized = true;
        this.viaPoints = viaPoints;
        this.viaPoints__is_initialized = true;
    }

    private NativeObject nativeObject;

    private native NativeObject init(
        @NonNull List<ConstructionSegment> constructions,
        @NonNull List<RestrictedEntry> restrictedEntries,
        @NonNull List<Integer> viaPoints);

    /**
     * Wraps an already built native object with all caches empty; each getter then pulls its field
     * from native code on its first call.
     */
    private Walk(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native List<ConstructionSegment> getConstructions__Native();

    private native List<RestrictedEntry> getRestrictedEntries__Native();

    private native List<Integer> getViaPoints__Native();

    private native ByteBuffer saveNative();

    private static native NativeObject loadNative(ByteBuffer buffer);

    /**
     * Leaves nativeObject null and every cache empty; here only the reader branch of serialize
     * supplies a native object.
     */
    public Walk() {}
}
