/*
 * Thin BinderProxy that passes its binder, descriptor and int on to the base class.
 */
package location;

import android.os.IBinder;

import D0.BinderProxy;

public final class LocationServiceProxy  extends BinderProxy {

    public LocationServiceProxy(IBinder iBinder, String s, int i) {
        super(iBinder, s, i);
    }

}
