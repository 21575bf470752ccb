// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a rectangle between two
// corner points, with the members the app calls. See README, "Stand-ins".
package com.yandex.mapkit.geometry;

import java.io.Serializable;

public class BoundingBox implements Serializable {
    private final Point southWest;
    private final Point northEast;

    public BoundingBox(Point southWest, Point northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public Point getSouthWest() {
        return southWest;
    }

    public Point getNorthEast() {
        return northEast;
    }
}
