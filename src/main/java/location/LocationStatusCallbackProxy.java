package location;

import android.os.IBinder;

import D0.BinderProxy;

/**
 * Binder proxy for {@link LocationStatusCallback}.
 **/
public final class LocationStatusCallbackProxy extends BinderProxy implements LocationStatusCallback {
    public LocationStatusCallbackProxy(IBinder iBinder) {
        // The descriptor string must match the remote interface exactly or the other side rejects
        // the transaction.
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
    }
}
