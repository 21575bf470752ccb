// Stand-in for Yandex MapKit (a map renderer, not served by any registry): an object on a map with its user data, visibility, z-index and tap listeners; tap(point) plays a user's tap. See README, "Stand-ins".
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public abstract class MapObject {
    MapObjectCollection parent;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    private Object userData;
    private boolean visible = true;
    private float zIndex;

    MapObject() {
    }

    public MapObjectCollection getParent() {
        return parent;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    public void removeTapListener(MapObjectTapListener listener) {
        tapListeners.remove(listener);
    }

    /**
     * Stand-in hook for a user's tap on this object at point, in MapKit's order: this object's tap listeners, then those
     * of each collection above it, stopping at the first that returns true. A tap no listener takes, or one on a hidden
     * object, goes on to the map's input listeners. Returns whether an object listener took it.
     */
    public boolean tap(Point point) {
        boolean shown = true;
        for (MapObject o = this; o != null; o = o.parent) shown &= o.visible;
        if (shown) {
            for (MapObject o = this; o != null; o = o.parent) {
                for (MapObjectTapListener listener : new ArrayList<>(o.tapListeners)) {
                    if (listener.onMapObjectTap(this, point)) return true;
                }
            }
        }
        Map map = map();
        if (map != null) map.tap(point);
        return false;
    }

    /** The map this object is on, or null once it is removed. */
    Map map() {
        MapObject o = this;
        while (o.parent != null) o = o.parent;
        return o instanceof MapObjectCollection ? ((MapObjectCollection) o).map : null;
    }
}
