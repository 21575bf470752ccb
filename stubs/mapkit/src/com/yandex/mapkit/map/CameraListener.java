// Stand-in for Yandex MapKit (a map renderer, not served by any registry): told of each camera change of a map. See README, "Stand-ins".
package com.yandex.mapkit.map;

public interface CameraListener {
    void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateReason cameraUpdateReason, boolean finished);
}
