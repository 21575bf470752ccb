// Stand-in for Yandex MapKit (a map renderer, not served by any registry): turns a visible region into a polygon. See README, "Stand-ins".
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Polygon;

import java.util.ArrayList;
import java.util.Arrays;

public final class VisibleRegionUtils {
    private VisibleRegionUtils() {
    }

    public static Polygon toPolygon(VisibleRegion region) {
        return new Polygon(new LinearRing(Arrays.asList(region.getTopLeft(), region.getTopRight(),
                region.getBottomRight(), region.getBottomLeft(), region.getTopLeft())), new ArrayList<>());
    }
}
