// Stand-in for Yandex MapKit (a map renderer, not served by any registry): the MapKit instance with the members the
// app calls. See README, "Stand-ins".
package com.yandex.mapkit;

public class MapKit {
    private boolean started;

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
