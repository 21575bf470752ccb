// Stand-in for Yandex MapKit (a map renderer, not served by any registry): told of taps on the map outside its objects. See README, "Stand-ins".
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface InputListener {
    void onMapTap(Map map, Point point);

    void onMapLongTap(Map map, Point point);
}
