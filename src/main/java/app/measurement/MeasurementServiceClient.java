/*
 * Configures the shared client base class to connect to the measurement service: it supplies the
 * interface descriptor, the intent action that starts the service, a minimum version, and a way to
 * turn the returned binder into a MeasurementService. The constructor only forwards its arguments
 * to the base class.
 */
package app.measurement;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.gms.api.ConnectionFailedListener;
import app.gms.internal.ClientOptions;
import app.gms.internal.ClientSettings;
import app.gms.internal.ConnectionCallbacks;
import app.gms.internal.GmsClient;

public final class MeasurementServiceClient extends GmsClient {
    @Override
    public final int getMinVersion() {
        return 12451000;
    }

    @Override
    public final IInterface asInterface(IBinder binder) {
        // A null binder yields null; a same-process MeasurementService found under the descriptor
        // is returned directly, and any other binder is wrapped in a MeasurementServiceProxy.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        return queryLocalInterface instanceof MeasurementService ? (MeasurementService) queryLocalInterface : new MeasurementServiceProxy(binder);
    }

    public MeasurementServiceClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener, int clientId, ClientSettings clientSettings, ClientOptions clientOptions, String serviceId) {
        super(context, looper, connectionCallbacks, connectionFailedListener, clientId, clientSettings, clientOptions, serviceId);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.measurement.START";
    }
}
