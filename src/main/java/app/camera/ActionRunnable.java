/*
 * Applies one float value to a camera owner, with the branch chosen by kind. Kind 0 treats the
 * owner as a CameraEngine and edits its Camera.Parameters. Any other kind treats the owner as a
 * DraftAdapter and edits its pending request.
 */
package app.camera;

import android.hardware.Camera;

public final class ActionRunnable implements Runnable {

    public final ScaledViewRef owner;
    public final float value;
    /**
     * Selects the branch in run. Kind 0 needs a CameraEngine owner and any other kind needs a
     * DraftAdapter, or the cast in run throws ClassCastException.
     */
    public final int kind;

    public ActionRunnable(ScaledViewRef abstractBaseEngine, float value, int kind) {

        this.kind = kind;
        owner = abstractBaseEngine;
        this.value = value;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {

                CameraEngine eng = (CameraEngine) this.owner;
                Camera.Parameters params = eng.camera.getParameters();
                // Parameters are written back only when applyFloatParameter reports a change, so a
                // value that changes nothing skips setParameters.
                if (eng.applyFloatParameter(params, this.value))
                    eng.camera.setParameters(params);

                break;
            } default: {

                DraftAdapter da = (DraftAdapter) this.owner;
                if (da.applyZoomRequest(da.pendingRequest, this.value))
                    da.applyChanges();

                break;
            }
        }
    }

}
