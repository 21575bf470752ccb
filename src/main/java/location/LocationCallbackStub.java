/*
 * Binder stub that receives location callback transactions and forwards each one to the holder's
 * executor. Code 1 reads a LocationResult and code 2 a LocationAvailability from the parcel, wraps
 * it in a FutureHolder tagged 4 or 5, and queues a CallbackTask. Any other code returns false, so
 * the transaction is reported as unhandled.
 */
package location;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import F0.BinderStub;

import J0.LocationCallbackInterface;

import J1.FutureHolder;

import j6.CallbackTask;

import q0.CallbackHolder;

/**
 * Receives location results and availability changes and hands them to the callback's executor.
 **/
public final class LocationCallbackStub extends BinderStub implements LocationCallbackInterface {
    public static final int DEFAULT;
    public final CallbackHolder callback;

    static {
        DEFAULT = 0;
    }

    public LocationCallbackStub(CallbackHolder callback) {
        super("com.google.android.gms.location.ILocationCallback", 1);
        this.callback = callback;
    }

    @Override
    public final boolean handleTransaction(Parcel parcel, int code) {
        final CallbackHolder callbackHolder
                = this.callback;
        switch (code) {
            case 1:
                final CallbackTask result
                        = new CallbackTask(callbackHolder, new FutureHolder((LocationResult) ClickCallback.readParcelable(parcel, LocationResult.CREATOR), 4), 8, false);
                // Handing the task to the executor lets the callback's owner choose the thread the
                // result is delivered on.
                callbackHolder.executor.execute(result);
                return true;
            case 2:
                final CallbackTask availability
                        = new CallbackTask(callbackHolder, new FutureHolder((LocationAvailability) ClickCallback.readParcelable(parcel, LocationAvailability.CREATOR), 5), 8, false);
                callbackHolder.executor.execute(availability);
                return true;
            default:
                return false;
        }
    }
}
