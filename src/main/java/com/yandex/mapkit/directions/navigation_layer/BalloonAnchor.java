/*
 * Pairs a vertical and a horizontal position to say where a balloon attaches to its point.
 * BalloonImageProvider receives one when it builds a balloon image, and each BalloonGeometry holds
 * one.
 */
package com.yandex.mapkit.directions.navigation_layer;

import androidx.annotation.NonNull;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class BalloonAnchor implements Serializable {
    @NonNull public HorizontalPosition getHorizontal() {
        return horizontal;
    }

    @NonNull public VerticalPosition getVertical() {
        return vertical;
    }

    public BalloonAnchor(
        @NonNull VerticalPosition vertical,
        @NonNull HorizontalPosition horizontal)
    {
        if (vertical == null) {
            throw new IllegalArgumentException("Required field \"vertical\" cannot be null");
        }
        if (horizontal == null) {
            throw new IllegalArgumentException("Required field \"horizontal\" cannot be null");
        }
        this.vertical = vertical;
        this.horizontal = horizontal;
    }

    /**
     * Leaves both fields null so that serialize can fill them when the object is read from an
     * Archive.
     */
    public BalloonAnchor() {}
    private VerticalPosition vertical;
    private HorizontalPosition horizontal;
    @Override
    public void serialize(Archive archive) {
        // Each archive.add call returns a value that is assigned back to the field, so this one
        // method serves both writing and reading. The vertical-then-horizontal order is the
        // archive layout, and reordering it would misread data written in the old order.
        vertical = archive.add(vertical, false, VerticalPosition.class);
        horizontal = archive.add(horizontal, false, HorizontalPosition.class);
    }
}
