// Stand-in for Yandex MapKit (a map renderer, not served by any registry): told of location fixes and status. See README, "Stand-ins".
package com.yandex.mapkit.location;

public interface LocationListener {
    void onLocationUpdated(Location location);

    void onLocationStatusUpdated(LocationStatus status);
}
