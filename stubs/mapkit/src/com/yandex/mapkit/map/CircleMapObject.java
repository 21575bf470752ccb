// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a circle on the map (the user location's accuracy circle) with its fill. See README, "Stand-ins".
package com.yandex.mapkit.map;

public class CircleMapObject extends MapObject {
    private int fillColor;

    public CircleMapObject() {
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
