// Stand-in for Yandex MapKit (a map renderer, not served by any registry): the layer showing the user's location on a map (MapKit.createUserLocationLayer). See README, "Stand-ins".
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.CameraPosition;

public interface UserLocationLayer {
    boolean isValid();

    void setObjectListener(UserLocationObjectListener listener);

    boolean isVisible();

    void setVisible(boolean visible);

    boolean isHeadingEnabled();

    void setHeadingEnabled(boolean enabled);

    void resetAnchor();

    /** The map's camera moved onto the user's location, or null while the location is unknown. */
    CameraPosition cameraPosition();
}
