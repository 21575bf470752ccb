// Stand-in for Yandex MapKit (a map renderer, not served by any registry): the marks of the user's location: arrow, pin and accuracy circle. See README, "Stand-ins".
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;

public interface UserLocationView {
    PlacemarkMapObject getArrow();

    PlacemarkMapObject getPin();

    CircleMapObject getAccuracyCircle();
}
