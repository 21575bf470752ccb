// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a geometry of a search result (here a point). See README, "Stand-ins".
package com.yandex.mapkit.geometry;

public class Geometry {
    private final Point point;

    private Geometry(Point point) {
        this.point = point;
    }

    public static Geometry fromPoint(Point point) {
        return new Geometry(point);
    }

    public Point getPoint() {
        return point;
    }
}
