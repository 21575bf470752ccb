/*
 * Serializable latitude/longitude point with value equality over both coordinates; both start at
 * 0.0 because no constructor sets them.
 */
package com.weltevik.managetogether.core.models;

import java.io.Serializable;

public final class PlaceCenterMap implements Serializable {
    private double lat;
    private double lon;

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaceCenterMap)) {
            return false;
        }
        PlaceCenterMap placeCenterMap = (PlaceCenterMap) o;
        // Double.compare treats NaN as equal to itself and keeps 0.0 apart from -0.0, matching
        // what Double.hashCode does.
        if (Double.compare(this.lat, placeCenterMap.lat) != 0) {
            return false;
        }
        return Double.compare(this.lon, placeCenterMap.lon) == 0;
    }

    public int hashCode() {
        // Computes 31 * hash(lat) + hash(lon), the same scheme the other models here use.
        return Double.hashCode(this.lon) + (Double.hashCode(this.lat) * 31);
    }

    public String toString() {
        // Yields text such as PlaceCenterMap(lat=1.5, lon=2.0).
        StringBuilder stringBuilder = new StringBuilder("PlaceCenterMap(lat=");
        stringBuilder.append(this.lat);
        stringBuilder.append(", lon=");
        stringBuilder.append(this.lon);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
