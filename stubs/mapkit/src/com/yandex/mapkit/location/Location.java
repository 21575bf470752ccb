// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a location fix. See README, "Stand-ins".
package com.yandex.mapkit.location;

import com.yandex.mapkit.geometry.Point;

public class Location {
    private final Point position;

    public Location(Point position) {
        this.position = position;
    }

    public Point getPosition() {
        return position;
    }
}
