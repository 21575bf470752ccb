// Stand-in for Yandex MapKit (a map renderer, not served by any registry): whether locations are available. See README, "Stand-ins".
package com.yandex.mapkit.location;

public enum LocationStatus {
    NOT_AVAILABLE,
    AVAILABLE
}
