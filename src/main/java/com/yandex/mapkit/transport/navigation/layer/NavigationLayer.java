package com.yandex.mapkit.transport.navigation.layer;

import androidx.annotation.NonNull;

import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.transport.navigation.Annotator;
import com.yandex.mapkit.transport.navigation.Navigation;

import java.util.List;

/**
 * Map layer that draws navigation routes, request points and the user placemark. It reports route
 * and request-point events to registered listeners.
 */
public interface NavigationLayer  {
    void addRouteListener(@NonNull RouteViewListener listener);
    void removeRouteListener(@NonNull RouteViewListener listener);

    @NonNull Annotator getAnnotator();
    @NonNull Navigation getNavigation();
    @NonNull Camera getCamera();

    /**
     * Returns placemark object for displaying user position.
     */
    @NonNull PlacemarkMapObject getUserPlacemark();

    /**
     * Returns list of routes added to map.
     */
    @NonNull List<RouteView> getRoutes();

    /**
     * Whether routes other than optimal can be displayed on the map.
     */
    void setShowAlternatives(boolean show);
    boolean isShowAlternatives();

    /**
     * Whether to handle taps on routes.
     */
    void setEnableRouteTap(boolean enable);
    /**
     * Tap handling must be enabled here before RouteViewListener.onRouteTap can be expected.
     */
    boolean isEnableRouteTap();

    /**
     * Whether request points can be displayed on the map.
     */
    void setShowRequestPoints(boolean show);
    boolean isShowRequestPoints();

    /**
     * Returns list of request point views currently displayed on the map.
     */
    @NonNull List<RequestPointView> getRequestPoints();

    void addRequestPointViewListener(@NonNull RequestPointViewListener listener);
    void removeRequestPointViewListener(@NonNull RequestPointViewListener listener);

    /**
     * Check this before calling other methods. removeFromMap detaches the layer from the map.
     */
    public boolean isValid();

    public void removeFromMap();
}
