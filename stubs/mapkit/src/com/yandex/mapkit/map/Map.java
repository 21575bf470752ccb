// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a map that keeps its camera, objects, listeners and gesture settings; tap(point) plays a tap on the map. See README, "Stand-ins".
package com.yandex.mapkit.map;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final MapObjectCollection mapObjects = new MapObjectCollection(this);
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final List<InputListener> inputListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 0f, 0f, 0f);
    private Runnable pendingMove;
    private CameraCallback pendingCallback;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean mode2D;
    private Integer poiLimit;

    Map() {
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition position) {
        move(position, null, null);
    }

    /**
     * The camera takes the new position at once. Without an animation (or with duration 0) the camera listeners hear of
     * it as finished before this returns; an animated move tells them it started, then after its duration, on the main
     * thread, that it finished, and calls the callback. A new move cancels one still running (its callback gets false).
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        if (pendingMove != null) {
            CameraCallback cancelled = pendingCallback;
            pendingMove = null;
            pendingCallback = null;
            if (cancelled != null) cancelled.onMoveFinished(false);
        }
        cameraPosition = position;
        if (animation == null || animation.getDuration() <= 0f) {
            notifyCamera(true);
            if (callback != null) callback.onMoveFinished(true);
            return;
        }
        notifyCamera(false);
        pendingCallback = callback;
        pendingMove = new Runnable() {
            @Override
            public void run() {
                if (pendingMove != this) return; // a later move took over
                pendingMove = null;
                pendingCallback = null;
                notifyCamera(true);
                if (callback != null) callback.onMoveFinished(true);
            }
        };
        new Handler(Looper.getMainLooper()).postDelayed(pendingMove, (long) (animation.getDuration() * 1000));
    }

    /** A stopped view renders no more frames: a move still animating ends there, its listeners not told (callback false). */
    public void stopAnimation() {
        CameraCallback cancelled = pendingCallback;
        pendingMove = null;
        pendingCallback = null;
        if (cancelled != null) cancelled.onMoveFinished(false);
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion(cameraPosition);
    }

    /**
     * A box around the target, as a view two tiles (512 px) square would show at the zoom: 360 / 2^zoom degrees of
     * longitude across, and the same distance on the ground from north to south.
     */
    public VisibleRegion visibleRegion(CameraPosition position) {
        Point target = position.getTarget();
        double halfLon = 180.0 / Math.pow(2.0, position.getZoom());
        double halfLat = Math.min(90.0, halfLon * Math.cos(Math.toRadians(target.getLatitude())));
        double north = Math.min(90.0, target.getLatitude() + halfLat);
        double south = Math.max(-90.0, target.getLatitude() - halfLat);
        double west = target.getLongitude() - halfLon;
        double east = target.getLongitude() + halfLon;
        return new VisibleRegion(new Point(north, west), new Point(north, east), new Point(south, west), new Point(south, east));
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void addInputListener(InputListener listener) {
        inputListeners.add(listener);
    }

    /** Stand-in hook for a user's tap on the map where no object takes it: the input listeners hear of it. */
    public void tap(Point point) {
        for (InputListener listener : new ArrayList<>(inputListeners)) listener.onMapTap(this, point);
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void set2DMode(boolean enabled) {
        mode2D = enabled;
    }

    public Integer getPoiLimit() {
        return poiLimit;
    }

    private void notifyCamera(boolean finished) {
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, cameraPosition, CameraUpdateReason.APPLICATION, finished);
        }
    }
}
