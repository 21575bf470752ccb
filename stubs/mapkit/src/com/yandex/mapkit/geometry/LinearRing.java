// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a closed ring of points. See README, "Stand-ins".
package com.yandex.mapkit.geometry;

import java.util.List;

public class LinearRing {
    private final List<Point> points;

    public LinearRing(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
