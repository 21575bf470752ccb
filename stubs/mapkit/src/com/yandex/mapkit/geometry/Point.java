// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a geographic point,
// with the members the app calls. See README, "Stand-ins".
package com.yandex.mapkit.geometry;

import java.io.Serializable;

public class Point implements Serializable {
    private final double latitude;
    private final double longitude;

    public Point(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
