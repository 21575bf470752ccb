package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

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

    /**
     * Sends the status as the callback's one call, transaction 1, one way; the leading 1 marks the
     * status as present.
     */
    @Override
    public final void reportStatus(StatusResult statusCodeResult) {
        final Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            obtain.writeInt(1);
            statusCodeResult.writeToParcel(obtain, 0);
            asBinder().transact(1, obtain, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            obtain.recycle();
        }
    }
}
