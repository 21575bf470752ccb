package com.yandex.mapkit.transport.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.location.LocationManager;

/**
 * A plain holder that is not serialized. No setter or constructor checks its values.
 */
public final class NavigationOptions {

    /**
     * Specify the maximum number of routes to be built.
     * The actual number of built routes can be less or equal to the specified.
     */
    public int getMaxRoutes() {
        return maxRoutes;
    }

    /**
     * @see {@link #getMaxRoutes()}
     */
    public NavigationOptions setMaxRoutes(int maxRoutes) {

        // Any int is stored as given, including zero or negative values.
        this.maxRoutes = maxRoutes;

        return this;
    }

    /**
     * Language
     */
    @Nullable
    public AnnotationLanguage getLanguage() {
        return language;
    }

    /**
     * @see {@link #getLanguage()}
     */
    public NavigationOptions setLanguage(@Nullable AnnotationLanguage language) {

        this.language = language;

        return this;
    }

    /**
     * LocationManager for current application.
     */
    @NonNull
    public LocationManager getLocationManager() {
        return locationManager;
    }

    /**
     * @see {@link #getLocationManager()}
     */
    public NavigationOptions setLocationManager(@NonNull LocationManager locationManager) {

        // The @NonNull mark is not checked here, so a null is stored as given.
        this.locationManager = locationManager;

        return this;
    }

    public NavigationOptions(
        int maxRoutes,
        @Nullable AnnotationLanguage language,
        @NonNull LocationManager locationManager)
    {
        this.maxRoutes = maxRoutes;
        this.language = language;
        this.locationManager = locationManager;
    }

    /**
     * Leaves maxRoutes at 0 and language and locationManager null until they are set.
     */
    public NavigationOptions() {}

    private int maxRoutes;
    private AnnotationLanguage language;
    private LocationManager locationManager;
}
