package com.yandex.mapkit.directions.navigation_layer;

import androidx.annotation.NonNull;

import com.yandex.runtime.image.ImageProvider;

import java.util.List;

/**
 * Provides custom balloon images.
 */
public interface BalloonImageProvider {
    /** 
     * Provides a custom ImageProvider instance for a given Balloon.
     *
     * @param balloon A balloon to create image for.
     * @param anchor The anchor point for balloon.
     *
     * @return A custom ImageProvider instance.
     */
    @NonNull ImageProvider createImage(@NonNull Balloon balloon, @NonNull BalloonAnchor anchor);

    /** 
     * Provides geometries occupied by a balloon.
     *
     * @param balloon A balloon to get geometries for.
     *
     * @return List of balloon geometries.
     */
    @NonNull List<BalloonGeometry> geometriesForBalloon(@NonNull Balloon balloon);
}
