/*
 * Holds the annotator, navigation and camera for a navigation layer as a mutable value object;
 * each setter replaces one field and returns the same instance, so calls can be chained.
 */
package com.yandex.mapkit.transport.navigation.layer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.transport.navigation.Annotator;
import com.yandex.mapkit.transport.navigation.Navigation;

public final class NavigationLayerOptions  {
    /**
     * Leaves all three fields null; set annotator and navigation before reading them, since their
     * getters are marked non-null.
     */
    public NavigationLayerOptions() {}

    @NonNull private Annotator annotator;
    /**
     * Camera alone may be null, here as well as through its constructor argument and setter.
     */
    @Nullable private Camera camera;
    @NonNull private Navigation navigation;

    public NavigationLayerOptions(@NonNull Annotator annotator, @NonNull Navigation navigation, @Nullable Camera camera) {
        this.annotator = annotator;
        this.navigation = navigation;
        this.camera = camera;
    }

    @NonNull
    public Annotator getAnnotator() {
        return this.annotator;
    }

    @Nullable
    public Camera getCamera() {
        return this.camera;
    }

    @NonNull
    public Navigation getNavigation() {
        return this.navigation;
    }

    @NonNull
    public NavigationLayerOptions setAnnotator(
            @NonNull Annotator value) {
        this.annotator = value;
        return this;
    }

    @NonNull
    public NavigationLayerOptions setCamera(
            @Nullable Camera value) {
        this.camera = value;
        return this;
    }

    @NonNull
    public NavigationLayerOptions setNavigation(
            @NonNull Navigation value) {
        this.navigation = value;
        return this;
    }
}
