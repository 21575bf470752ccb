// Stand-in for Yandex MapKit (a map renderer, not served by any registry): what moved the camera. See README, "Stand-ins".
package com.yandex.mapkit.map;

public enum CameraUpdateReason {
    GESTURES,
    APPLICATION
}
