package com.yandex.mapkit.directions.navigation_layer;

import androidx.annotation.NonNull;

/**
 * Change notices give no details; callers must query the current views again.
 */
public interface RequestPointViewListener {
    /**
     * Callback on some views have added or removed.
     */
    void onRequstPointViewsChanged();

    /**
     * Callback on custom placemark tap.
     */
    void onRequestPointViewTap(@NonNull RequestPointView view);
}
