// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a line through points. See README, "Stand-ins".
package com.yandex.mapkit.geometry;

import java.util.List;

public class Polyline {
    private final List<Point> points;

    public Polyline(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
