/*
 * Client-side binder proxy for the IGmsServiceBroker token. w() sends a callbacks binder and a
 * request as transaction 46 and rethrows any failure unchecked.
 */
package r0;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class z_2 implements IInterface
{
    public final IBinder a;
    
    public z_2(final IBinder a) {
        this.a = a;
    }
    
    @Override
    public final IBinder asBinder() {
        return this.a;
    }
    
    public final void w(final G_2 callbacks, final i_2 request) {
        try {
            final Parcel obtain = Parcel.obtain();
            final Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                obtain.writeStrongBinder(callbacks);
                // The 1 written before the request follows the AIDL convention of marking a
                // non-null Parcelable argument.
                obtain.writeInt(1);
                E_2.a(request, obtain, 0);
                this.a.transact(46, obtain, obtain2, 0);
                // readException rethrows an exception reported by the remote side, and the finally
                // block still recycles both parcels.
                obtain2.readException();
            }
            finally {
                obtain2.recycle();
                obtain.recycle();
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so it never fails, and at the call site T is inferred as
        // RuntimeException. This lets a checked RemoteException pass out of w() without a throws
        // clause.
        throw (T) thrown;
    }
}
