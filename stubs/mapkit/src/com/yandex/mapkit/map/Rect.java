// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a rectangle in icon coordinates (an icon's tappable area). See README, "Stand-ins".
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class Rect {
    private final PointF min;
    private final PointF max;

    public Rect(PointF min, PointF max) {
        this.min = min;
        this.max = max;
    }

    public PointF getMin() {
        return min;
    }

    public PointF getMax() {
        return max;
    }
}
