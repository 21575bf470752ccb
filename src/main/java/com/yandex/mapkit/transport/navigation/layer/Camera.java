/*
 * Declares camera control for the navigation layer: an on/off switch, plus anchor placement,
 * auto-rotation and scrolling to the anchor, each change taking an animation.
 */
package com.yandex.mapkit.transport.navigation.layer;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.yandex.mapkit.Animation;

public interface Camera {
    void setEnabled(boolean enable);
    boolean isEnabled();

    abstract void setAnchor(@NonNull PointF anchor, @NonNull Animation animation);
    abstract void setAutoRotationEnabled(boolean enable, @NonNull Animation animation);
    abstract void scrollToAnchor(@NonNull Animation animation);
}
