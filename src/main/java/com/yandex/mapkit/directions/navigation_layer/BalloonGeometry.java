/*
 * Describes one screen area a balloon takes up: its anchor, its width and height, and its top-left
 * and bottom-right corners as PointF. BalloonImageProvider.geometriesForBalloon returns a list of
 * these, and serialize carries each one through an Archive.
 */
package com.yandex.mapkit.directions.navigation_layer;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class BalloonGeometry implements Serializable {
    @NonNull public BalloonAnchor getAnchor() {
        return anchor;
    }

    @NonNull public PointF getBottomRight() {
        return bottomRight;
    }

    public float getHeight() {
        return height;
    }

    @NonNull public PointF getTopLeft() {
        return topLeft;
    }

    public float getWidth() {
        return width;
    }

    public BalloonGeometry(
        @NonNull BalloonAnchor anchor,
        float width,
        float height,
        @NonNull PointF topLeft,
        @NonNull PointF bottomRight)
    {
        // Only the object arguments are null-checked. Width, height and the corners are not
        // checked against each other, so a caller can pass a size that does not match its corners.
        if (anchor == null) {
            throw new IllegalArgumentException("Required field \"anchor\" cannot be null");
        }
        if (topLeft == null) {
            throw new IllegalArgumentException("Required field \"topLeft\" cannot be null");
        }
        if (bottomRight == null) {
            throw new IllegalArgumentException("Required field \"bottomRight\" cannot be null");
        }
        this.anchor = anchor;
        this.width = width;
        this.height = height;
        // The PointF references are kept as passed, so changing those points later also changes
        // this geometry.
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * Leaves every field at its default, null or zero, until serialize reads it from an Archive.
     */
    public BalloonGeometry() {}
    private BalloonAnchor anchor;
    private float width;
    private float height;
    private PointF topLeft;
    private PointF bottomRight;
    @Override
    public void serialize(Archive archive) {
        // The fields are written and read in this order, and the same assignments fill them on
        // load, so this order must stay as it is to read stored data.
        anchor = archive.add(anchor, false, BalloonAnchor.class);
        width = archive.add(width);
        height = archive.add(height);
        topLeft = archive.add(topLeft, false);
        bottomRight = archive.add(bottomRight, false);
    }
}
