/*
 * Callback interface notified when a request point view is added.
 */
package com.yandex.mapkit.transport.navigation.layer;

import androidx.annotation.NonNull;

public interface RequestPointViewListener {
    void onRequestPointAdded(@NonNull RequestPointView requestPointView);
}
