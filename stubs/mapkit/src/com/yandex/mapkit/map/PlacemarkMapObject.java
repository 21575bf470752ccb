// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a placemark at a point with its icon or view and icon style; tap() taps it at its point. See README, "Stand-ins".
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider icon;
    private ViewProvider view;
    private IconStyle iconStyle;

    public PlacemarkMapObject(Point geometry) {
        this.geometry = geometry;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
        this.view = null;
    }

    public void setView(ViewProvider view) {
        this.view = view;
        this.icon = null;
    }

    public void setIconStyle(IconStyle iconStyle) {
        this.iconStyle = iconStyle;
    }

    /** Read-back of the stand-in: the icon last set, or null. */
    public ImageProvider getIcon() {
        return icon;
    }

    /** Read-back of the stand-in: the view last set, or null. */
    public ViewProvider getView() {
        return view;
    }

    /** Read-back of the stand-in: the icon style last set, or null. */
    public IconStyle getIconStyle() {
        return iconStyle;
    }

    /** Stand-in hook: a user's tap on this placemark, see {@link MapObject#tap(Point)}. */
    public boolean tap() {
        return tap(geometry);
    }
}
