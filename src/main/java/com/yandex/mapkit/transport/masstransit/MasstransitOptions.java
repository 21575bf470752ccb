/*
 * Holds the three required masstransit search settings as a plain mutable Java object: two string
 * type lists and a TimeOptions value. Fields come from the checked constructor or from the chained
 * setters, and each rejects null with IllegalArgumentException. The no-argument constructor leaves
 * all three null until they are set or read back. serialize passes each field through the archive
 * in a fixed order and stores what the archive returns.
 */
package com.yandex.mapkit.transport.masstransit;

import androidx.annotation.NonNull;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.StringHandler;

import java.util.List;

/**
 * Options for masstransit route search.
 */
public final class MasstransitOptions  implements Serializable  {

    /**
     * Tag list. See {@link DescriptionItem DescriptionItem} @see {@link SessionResult SessionResult} for tag description.
     */
    @NonNull
    public List<String> getAvoidTypes() {
        // Returns the stored list itself, so changes made through it, or by the caller who passed
        // it in, show up here.
        return avoidTypes;
    }

    /**
     * @see {@link #getAvoidTypes()}
     */
    public MasstransitOptions setAvoidTypes(@NonNull List<String> avoidTypes) {
        if (avoidTypes == null) {
            throw new IllegalArgumentException("Required field \"avoidTypes\" cannot be null");
        }

        // Keeps the caller's list reference rather than a copy; returning this lets setter calls
        // be chained.
        this.avoidTypes = avoidTypes;

        return this;
    }

    /**
     * List of types that are accepted in the search results
     */
    @NonNull
    public List<String> getAcceptTypes() {
        return acceptTypes;
    }

    /**
     * @see {@link #getAcceptTypes()}
     */
    public MasstransitOptions setAcceptTypes(@NonNull List<String> acceptTypes) {
        if (acceptTypes == null) {
            throw new IllegalArgumentException("Required field \"acceptTypes\" cannot be null");
        }

        this.acceptTypes = acceptTypes;

        return this;
    }

    /**
     * Setting subroutes date and time
     */
    @NonNull
    public TimeOptions getTimeOptions() {
        return timeOptions;
    }

    /**
     * @see {@link #getTimeOptions()}
     */
    public MasstransitOptions setTimeOptions(@NonNull TimeOptions timeOptions) {
        if (timeOptions == null) {
            throw new IllegalArgumentException("Required field \"timeOptions\" cannot be null");
        }

        this.timeOptions = timeOptions;

        return this;
    }

    public MasstransitOptions(
        @NonNull List<String> avoidTypes,
        @NonNull List<String> acceptTypes,
        @NonNull TimeOptions timeOptions)
    {
        if (avoidTypes == null) {
            throw new IllegalArgumentException("Required field \"avoidTypes\" cannot be null");
        }

        if (acceptTypes == null) {
            throw new IllegalArgumentException("Required field \"acceptTypes\" cannot be null");
        }

        if (timeOptions == null) {
            throw new IllegalArgumentException("Required field \"timeOptions\" cannot be null");
        }
        this.avoidTypes = avoidTypes;
        this.acceptTypes = acceptTypes;
        this.timeOptions = timeOptions;
    }

    /**
     * Leaves every field null, so the NonNull getters return null until each setter has run or
     * serialize has filled the fields.
     */
    public MasstransitOptions() {}

    private List<String> avoidTypes;
    private List<String> acceptTypes;
    private TimeOptions timeOptions;

    @Override
    public void serialize(Archive archive) {
        // Each field is reassigned from archive.add, so this one method serves both writing and
        // reading. The add calls must stay in this order (avoidTypes, acceptTypes, timeOptions)
        // for stored data to land in the right fields.
        avoidTypes = (List<String>)archive.add(
            avoidTypes,
            false,
            new StringHandler());
        acceptTypes = (List<String>)archive.add(
            acceptTypes,
            false,
            new StringHandler());
        timeOptions = (TimeOptions)archive.add(
            timeOptions,
            false,
            TimeOptions.class);
    }
}
