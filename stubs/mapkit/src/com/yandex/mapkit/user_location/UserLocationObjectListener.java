// Stand-in for Yandex MapKit (a map renderer, not served by any registry): told when the user location's marks appear, change or go. See README, "Stand-ins".
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.layers.ObjectEvent;

public interface UserLocationObjectListener {
    void onObjectAdded(UserLocationView view);

    void onObjectRemoved(UserLocationView view);

    void onObjectUpdated(UserLocationView view, ObjectEvent event);
}
