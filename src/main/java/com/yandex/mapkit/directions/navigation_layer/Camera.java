package com.yandex.mapkit.directions.navigation_layer;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.geometry.Point;

import java.util.List;

/**
 * Camera control for the navigation layer; animation arguments may be null, and each mode change,
 * zoom and rotation setter takes its own animation.
 */
public interface Camera {
    /**
     * Defines the screen point which must be anchored to a route.
     *
     * @param anchor Screen point of the anchor.
     * @param animation Defines animation type.
     */
    public void setAnchor(@NonNull PointF anchor, @Nullable Animation animation);

    /**
     * Extra points that should be added to the camera.
     *
     * @param extraOverviewPoints Extra points that should be added to the camera.
     */
    public void setExtraOverviewPoints(@Nullable List<Point> extraOverviewPoints);

    /**
     * Returns current camera mode.
     *
     * @return Current camera mode.
     */
    @NonNull public CameraMode cameraMode();

    /**
     * Changes current camera mode.
     *
     * @param animation Defines animation type.
     */
    public void setCameraMode(@NonNull CameraMode mode, @Nullable Animation animation);

    /**
     * Rectangular overview card camera is allowed to fit into while configured for
     * <code>[CameraMode.OVERVIEW]</code>.
     *
     * @return Current screen rect.
     */
    @Nullable public ScreenRect getOverviewRect();

    /**
     * Rectangular overview card camera is allowed to fit into while configured for
     * <code>[CameraMode.OVERVIEW]</code>.
     *
     * @param overviewRect Screen rect.
     */
    public void setOverviewRect(@Nullable ScreenRect overviewRect);

    /**
     * Enables or disables automatic zoom.
     *
     * @param animation Defines animation type.
     */
    public void setAutoZoom(boolean isAutoZoom, @Nullable Animation animation);

    /**
     * Whether the camera switches modes automatically.
     *
     * @return <code>true</code> if modes are switched automatically.
     */
    public boolean isSwitchModesAutomatically();

    /**
     * Sets whether the camera switches modes automatically.
     *
     * @param switchModesAutomatically Automatic mode switching flag.
     */
    public void setSwitchModesAutomatically(boolean switchModesAutomatically);

    /**
     * Enables or disables automatic rotation.
     *
     * @param animation Defines animation type.
     */
    public void setAutoRotation(boolean enabled, @Nullable Animation animation);

    /**
     * Adds a new listener into the camera.
     *
     * @param cameraListener CameraListener to be added.
     */
    public void addListener(@NonNull CameraListener cameraListener);

    /**
     * Removes a listener from the camera.
     *
     * @param cameraListener CameraListener to be removed.
     */
    public void removeListener(@NonNull CameraListener cameraListener);

    /**
     * Checks object validness.
     *
     * @return <code>true</code> if object is valid.
     */
    public boolean isValid();
}
