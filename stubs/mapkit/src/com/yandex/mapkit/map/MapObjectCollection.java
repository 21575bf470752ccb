// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a collection of map objects that keeps them in the order added; getObjects() lists them. See README, "Stand-ins".
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapObjectCollection extends MapObject {
    /** Set on a map's root collection only. */
    final Map map;
    private final List<MapObject> children = new ArrayList<>();

    MapObjectCollection(Map map) {
        this.map = map;
    }

    public PlacemarkMapObject addEmptyPlacemark(Point point) {
        return add(new PlacemarkMapObject(point));
    }

    public PlacemarkMapObject addPlacemark(Point point) {
        return add(new PlacemarkMapObject(point));
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        PlacemarkMapObject placemark = add(new PlacemarkMapObject(point));
        placemark.setIcon(image);
        return placemark;
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        PlacemarkMapObject placemark = addPlacemark(point, image);
        placemark.setIconStyle(style);
        return placemark;
    }

    public PlacemarkMapObject addPlacemark(Point point, ViewProvider view) {
        PlacemarkMapObject placemark = add(new PlacemarkMapObject(point));
        placemark.setView(view);
        return placemark;
    }

    public MapObjectCollection addCollection() {
        return add(new MapObjectCollection(null));
    }

    public PolylineMapObject addPolyline(Polyline polyline) {
        return add(new PolylineMapObject(polyline));
    }

    public PolygonMapObject addPolygon(Polygon polygon) {
        return add(new PolygonMapObject(polygon));
    }

    public void remove(MapObject mapObject) {
        if (mapObject.parent != this) return;
        children.remove(mapObject);
        mapObject.parent = null;
    }

    public void clear() {
        for (MapObject child : children) child.parent = null;
        children.clear();
    }

    /** Read-back of the stand-in: the objects directly in this collection, in the order added. */
    public List<MapObject> getObjects() {
        return Collections.unmodifiableList(new ArrayList<>(children));
    }

    private <T extends MapObject> T add(T mapObject) {
        mapObject.parent = this;
        children.add(mapObject);
        return mapObject;
    }
}
