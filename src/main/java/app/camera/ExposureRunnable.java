/*
 * Applies an exposure correction to the engine's camera and, when asked, reports the new value to
 * the camera view's listeners. run reads the current Camera.Parameters, lets the engine edit them,
 * and writes them back. It then logs and posts a DispatchRunnable to the view's handler, carrying
 * the engine's stored exposure value, bounds and points.
 */
package app.camera;

import app.camera.events.DispatchRunnable;
import app.camera.events.EngineLogger;
import app.camera.events.ErrorHandlingOperator;

import android.graphics.PointF;
import android.hardware.Camera;

import com.otaliastudios.cameraview.CameraView;

public final class ExposureRunnable implements Runnable {

    public final CameraEngine owner;
    public final float exposure;
    public final boolean notifyListener;
    public final float[] bounds;
    public final PointF[] points;

    public ExposureRunnable(CameraEngine engine, float value, boolean notify, float[] bounds, PointF[] points) {

        owner = engine;
        exposure = value;
        notifyListener = notify;
        this.bounds = bounds;
        this.points = points;
    }

    @Override
    public final void run() {

        Camera.Parameters t = owner.camera.getParameters();

        // If applyExposure reports no change, nothing is written and no listener is notified.
        if (!owner.applyExposure(t, exposure))
            return;

        owner.camera.setParameters(t);
        if (notifyListener) {

            ErrorHandlingOperator vt = owner.callback;
            // The value dispatched is the engine's exposureValue field, read after applyExposure
            // ran, not the raw requested exposure.
            float exposureValue = this.owner.exposureValue;
            ((EngineLogger) vt.logger).log(1, "dispatchOnExposureCorrectionChanged", exposureValue);

            ((CameraView) vt.view).j.post(new DispatchRunnable(vt, exposureValue, bounds, points));
        }
    }
}
