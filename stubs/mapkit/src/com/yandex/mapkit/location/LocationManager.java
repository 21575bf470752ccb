// Stand-in for Yandex MapKit (a map renderer, not served by any registry): asks for the device's location (MapKit.createLocationManager; MapKit.setLocation gives it). See README, "Stand-ins".
package com.yandex.mapkit.location;

public interface LocationManager {
    /** The listener hears of the next location once, on the main thread. */
    void requestSingleUpdate(LocationListener listener);

    void unsubscribe(LocationListener listener);
}
