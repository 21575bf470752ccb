package app.ui;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

public abstract class MapConstants {

    //地図の範囲
    public static final BoundingBox REGION_BOUNDS = new BoundingBox(
            new Point(56.07412658589839,  51.67564561545846),
            new Point(61.980997383258895, 59.674215646548724)
    );

    /** The area the maps load data for (the same bounds as REGION_BOUNDS). */
    public static final BoundingBox MAX_BOUNDARY = REGION_BOUNDS;

    //地図の中心位置
    public static final Point CENTER_POINT = new Point(58.009161, 56.227072);
}
