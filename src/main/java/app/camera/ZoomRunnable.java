/*
 * Applies a zoom level to the engine's camera and optionally reports it. run edits the current
 * Camera.Parameters through the engine and writes them back only if applyZoom reports a change. If
 * notifyListeners is set, it then logs and posts a DispatchRunnable with the engine's stored
 * zoomValue and the points to the camera view's handler.
 */
package app.camera;

import app.camera.events.DispatchRunnable;
import app.camera.events.EngineLogger;
import app.camera.events.ErrorHandlingOperator;

import android.graphics.PointF;
import android.hardware.Camera;

import com.otaliastudios.cameraview.CameraView;

public final class ZoomRunnable implements Runnable {

    public final CameraEngine owner;
    public final float zoom;
    public final boolean notifyListeners;
    public final PointF[] points;

    public ZoomRunnable(CameraEngine engine, float z, boolean listeners, PointF[] p) {

        owner = engine;
        zoom = z;
        notifyListeners = listeners;
        points = p;
    }

    @Override
    public final void run() {

        Camera.Parameters parameters = owner.camera.getParameters();

        if (owner.applyZoom(parameters, zoom)) {

            owner.camera.setParameters(parameters);
            if (notifyListeners) {

                ErrorHandlingOperator vt = owner.callback;
                // The engine's stored zoomValue is dispatched, not the raw requested zoom.
                float zoomValue = owner.zoomValue;
                ((EngineLogger) vt.logger).log(1, "dispatchOnZoomChanged", zoomValue);
                ((CameraView) vt.view).j.post(new DispatchRunnable(vt, zoomValue, points));
            }
        }
    }
}
