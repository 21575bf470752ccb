// Stand-in for Yandex MapKit (a map renderer, not served by any registry): told of taps on a map object; true stops the tap there. See README, "Stand-ins".
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
