package location;

import android.os.IInterface;

/**
 * Declares the one call a binder proxy exposes to deliver a status back.
 */
public interface LocationStatusCallback extends IInterface {
    /**
     * Delivers a status result to the callback.
     *
     * @param statusCodeResult the status result
     */
    void reportStatus(StatusResult statusCodeResult);
}
