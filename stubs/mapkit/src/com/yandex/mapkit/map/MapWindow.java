// Stand-in for Yandex MapKit (a map renderer, not served by any registry): the window of a map view, holding its map. See README, "Stand-ins".
package com.yandex.mapkit.map;

public class MapWindow {
    private final Map map = new Map();

    public MapWindow() {
    }

    public Map getMap() {
        return map;
    }
}
