// Stand-in for Yandex MapKit (a map renderer, not served by any registry): whether an icon turns with the map. See README, "Stand-ins".
package com.yandex.mapkit.map;

public enum RotationType {
    NO_ROTATION,
    ROTATE
}
