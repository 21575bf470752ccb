/*
 * Immutable map viewport made of a latitude/longitude bounding box and a zoom level, exposed
 * through getters and compared, hashed and printed field by field. The no-argument constructor
 * puts every value at zero.
 */
package com.weltevik.managetogether.core.models;

import java.io.Serializable;

public final class MapData implements Serializable {
    private final double maxLatitude;
    private final double maxLongitude;
    private final double minLatitude;
    private final double minLongitude;
    private final float zoom;

    /**
     * Sets every bound and the zoom to zero; the fields are final, so no code in this class
     * changes them later.
     */
    public MapData() {
        this.minLatitude = 0.0d;
        this.minLongitude = 0.0d;
        this.maxLatitude = 0.0d;
        this.maxLongitude = 0.0d;
        this.zoom = 0.0f;
    }

    public final double getMaxLatitude() {
        return this.maxLatitude;
    }

    public final double getMaxLongitude() {
        return this.maxLongitude;
    }

    public final double getMinLatitude() {
        return this.minLatitude;
    }

    public final double getMinLongitude() {
        return this.minLongitude;
    }

    public final float getZoom() {
        return this.zoom;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapData)) {
            return false;
        }
        MapData mapData = (MapData) o;
        // Double.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, which
        // keeps equals consistent with hashCode.
        if (Double.compare(this.minLatitude, mapData.minLatitude) != 0) {
            return false;
        }
        if (Double.compare(this.minLongitude, mapData.minLongitude) != 0) {
            return false;
        }
        if (Double.compare(this.maxLatitude, mapData.maxLatitude) != 0) {
            return false;
        }
        if (Double.compare(this.maxLongitude, mapData.maxLongitude) != 0) {
            return false;
        }
        return Float.compare(this.zoom, mapData.zoom) == 0;
    }

    /**
     * Folds the five hashes in field order, multiplying the running total by 31 before adding the
     * next: ((((h(minLat)*31 + h(minLon))*31 + h(maxLat))*31 + h(maxLon))*31 + h(zoom)).
     */
    public int hashCode() {
        return Float.hashCode(this.zoom) + ((Double.hashCode(this.maxLongitude) + ((Double.hashCode(this.maxLatitude) + ((Double.hashCode(this.minLongitude) + (Double.hashCode(this.minLatitude) * 31)) * 31)) * 31)) * 31);
    }

    public String toString() {
        // Prints the fields in constructor order; a default instance gives
        // MapData(minLatitude=0.0, minLongitude=0.0, maxLatitude=0.0, maxLongitude=0.0, zoom=0.0).
        StringBuilder stringBuilder = new StringBuilder("MapData(minLatitude=");
        stringBuilder.append(this.minLatitude);
        stringBuilder.append(", minLongitude=");
        stringBuilder.append(this.minLongitude);
        stringBuilder.append(", maxLatitude=");
        stringBuilder.append(this.maxLatitude);
        stringBuilder.append(", maxLongitude=");
        stringBuilder.append(this.maxLongitude);
        stringBuilder.append(", zoom=");
        stringBuilder.append(this.zoom);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
