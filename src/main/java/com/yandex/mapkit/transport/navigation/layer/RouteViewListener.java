/*
 * Callbacks for taps on a displayed route and for routes being added.
 */
package com.yandex.mapkit.transport.navigation.layer;

import androidx.annotation.NonNull;

public interface RouteViewListener {
    void onRouteTap(@NonNull RouteView routeView);

    void onRouteAdded(@NonNull RouteView routeView);
}
