/*
 * Subclassing TypeToken lets Gson obtain VisibleRegion as the captured type at runtime.
 */
package app.map;

import com.yandex.mapkit.map.VisibleRegion;

import com.google.gson.reflect.TypeToken;

public final class VisibleRegionHolder extends TypeToken<VisibleRegion> {
    
}
