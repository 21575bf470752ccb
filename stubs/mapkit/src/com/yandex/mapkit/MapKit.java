// Stand-in for Yandex MapKit (a map renderer, not served by any registry): the MapKit instance; it knows the device's location only when told (setLocation). See README, "Stand-ins".
package com.yandex.mapkit;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.ObjectEvent;
import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.location.LocationListener;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CircleMapObject;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.user_location.UserLocationLayer;
import com.yandex.mapkit.user_location.UserLocationObjectListener;
import com.yandex.mapkit.user_location.UserLocationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class MapKit {
    private boolean started;
    private Point location;
    private final List<LocationListener> waiting = new ArrayList<>();
    private final Set<Layer> layers = Collections.newSetFromMap(new WeakHashMap<>());

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public LocationManager createLocationManager() {
        return new LocationManager() {
            @Override
            public void requestSingleUpdate(LocationListener listener) {
                // This stub never calls onLocationStatusUpdated, while MapKit also tells listeners
                // whether location is available.
                if (location != null) deliver(listener, location);
                else if (!waiting.contains(listener)) waiting.add(listener);
            }

            @Override
            public void unsubscribe(LocationListener listener) {
                waiting.remove(listener);
            }
        };
    }

    public UserLocationLayer createUserLocationLayer(MapWindow mapWindow) {
        Layer layer = new Layer(mapWindow);
        layers.add(layer);
        return layer;
    }

    /**
     * Stand-in hook: the device's location as its location provider reports it (null: unknown, the start). Listeners
     * waiting for a single update hear of it on the main thread; visible user location layers show it.
     */
    public void setLocation(Point position) {
        location = position;
        if (position == null) return;
        List<LocationListener> listeners = new ArrayList<>(waiting);
        waiting.clear();
        for (LocationListener listener : listeners) deliver(listener, position);
        for (Layer layer : new ArrayList<>(layers)) layer.update();
    }

    private void deliver(LocationListener listener, Point position) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationUpdated(new Location(position)));
    }

    private final class Layer implements UserLocationLayer {
        private final MapWindow mapWindow;
        private UserLocationObjectListener objectListener;
        private boolean visible;
        private boolean headingEnabled;
        private UserLocationView view;

        Layer(MapWindow mapWindow) {
            this.mapWindow = mapWindow;
        }

        @Override
        public boolean isValid() {
            // Always true in this stub, whereas a MapKit layer reports false once its native
            // object has been destroyed.
            return true;
        }

        @Override
        public void setObjectListener(UserLocationObjectListener listener) {
            objectListener = listener;
            update();
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        @Override
        public void setVisible(boolean visible) {
            this.visible = visible;
            update();
        }

        @Override
        public boolean isHeadingEnabled() {
            return headingEnabled;
        }

        @Override
        public void setHeadingEnabled(boolean enabled) {
            // Only stored here: nothing in this stub rotates the map by the device's heading, as
            // MapKit does when heading mode is on.
            headingEnabled = enabled;
        }

        @Override
        public void resetAnchor() {
            // No anchor is ever set: the mark stays where the location is.
        }

        @Override
        public CameraPosition cameraPosition() {
            if (location == null) return null;
            CameraPosition camera = mapWindow.getMap().getCameraPosition();
            return new CameraPosition(location, camera.getZoom(), camera.getAzimuth(), camera.getTilt());
        }

        /** The marks appear once the layer is visible, has a listener and the location is known, and then follow it. */
        void update() {
            if (!visible || objectListener == null || location == null) return;
            if (view == null) {
                view = new View(location);
                objectListener.onObjectAdded(view);
            } else if (view.getPin().getGeometry() != location) {
                view.getArrow().setGeometry(location);
                view.getPin().setGeometry(location);
                objectListener.onObjectUpdated(view, new ObjectEvent());
            }
        }
    }

    private static final class View implements UserLocationView {
        private final PlacemarkMapObject arrow;
        private final PlacemarkMapObject pin;
        private final CircleMapObject accuracyCircle = new CircleMapObject();

        View(Point position) {
            arrow = new PlacemarkMapObject(position);
            pin = new PlacemarkMapObject(position);
        }

        @Override
        public PlacemarkMapObject getArrow() {
            return arrow;
        }

        @Override
        public PlacemarkMapObject getPin() {
            return pin;
        }

        @Override
        public CircleMapObject getAccuracyCircle() {
            return accuracyCircle;
        }
    }
}
