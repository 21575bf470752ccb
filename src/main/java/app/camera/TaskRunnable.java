/*
 * Runs one of many small deferred jobs, chosen by taskType, and casts target and payload to the
 * types that job expects. Cases 0 to 2 push a camera option to a CameraEngine or a DraftAdapter,
 * and case 3 handles an engine error. Cases 4 and 5 set up an IPC connection and time out its
 * requests. Cases 6 to 9 deliver API, location and sign-in callbacks, and case 10 schedules a
 * disposable. Cases 11 to 14 complete task listeners, and any other type runs a Callable into a
 * TaskSource.
 */
package app.camera;

import app.api.ApiConnection;
import app.api.ConnectionCallbacks;
import app.api.ListenerHolder;
import app.api.SignInCoordinator;
import app.api.TaskCompleteListener;
import app.api.client.ApiClient;
import app.api.internal.AccessorBinder;
import app.api.internal.AccountAccessor;
import app.api.internal.AccountAccessorProxy;
import app.api.internal.AccountResolution;
import app.api.internal.Checks;
import app.async.CompleteListener;
import app.async.TaskSource;
import app.async.internal.CallbackRunnable;
import app.async.internal.CallbackTask;
import app.callbacks.ResponseDispatcher;
import app.callbacks.data.CallbackResponse;
import app.camera.events.ErrorHandlingOperator;
import app.camera.options.CameraControl;
import app.camera.options.CameraMode;
import app.connection.ConnectionResult;
import app.location.LocationUpdateCallback;
import app.location.events.LocationEvent;
import app.messaging.ConnectionTask;
import app.messaging.IpcConnection;
import app.messaging.IpcRequest;
import app.rx.disposable.DisposableContainer;
import app.rx.internal.DisposableRefs;
import app.rx.scheduler.DisposableTask;
import app.rx.scheduler.TaskScheduler;
import app.signin.SignInResponse;
import app.tasks.CountDownListener;
import app.tasks.HashSetTypeToken;

import android.hardware.Camera;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.otaliastudios.cameraview.CameraException;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskRunnable implements Runnable {

    /**
     * Object the job acts on. Its expected type depends on taskType, and a mismatch throws
     * ClassCastException in run.
     */
    public final Object target;
    public final int taskType;
    /**
     * Data handed to the job; its type also depends on taskType.
     */
    public final Object payload;

    public TaskRunnable(int type, Object task, Object payload) {

        taskType = type;
        target = task;
        this.payload = payload;
    }

    /**
     * Stores the same three fields as the first constructor, taking payload first and type third.
     */
    public TaskRunnable(Object payload, Object task, int type, boolean flag) {

        taskType = type;
        target = task;
        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (taskType) {
            case 0: {

                CameraEngine engine = (CameraEngine) target;
                Camera.Parameters parameters = engine.camera.getParameters();

                CameraControl request = (CameraControl) payload;

                // setParameters runs only when applyRequest reports a change.
                if (engine.applyRequest(parameters, request))
                    engine.camera.setParameters(parameters);

                break;
            }

            case 1: {

                DraftAdapter da = (DraftAdapter) target;
                CameraMode request = (CameraMode) payload;
                // Edits the adapter's pendingRequest in place, and applyChanges commits it only if
                // the mode changed something.
                if (da.applyPendingRequest(da.pendingRequest, request))
                    da.applyChanges();

                break;
            }

            case 2: {

                DraftAdapter da = (DraftAdapter) target;
                CameraControl request = (CameraControl) payload;

                // Same pattern as case 1, but applies a CameraControl option instead of a mode.
                if (da.applyRequest(da.pendingRequest, request))
                    da.applyChanges();

                break;
            } case 3: {

                ScaledViewRef vt = (ScaledViewRef) target;
                Throwable error = (Throwable) payload;

                // CameraException codes 1, 2 and 3 count as unrecoverable, so the engine is
                // destroyed with false first. Every CameraException, whatever its code, is then
                // dispatched to the callback.
                if (error instanceof CameraException) {

                    CameraException exc = (CameraException) error;
                    if (exc.a == 1 || exc.a == 2 || exc.a == 3) {
                        vt.logger.log(3, "EXCEPTION:", "Got CameraException. Since it is unrecoverable, executing destroy(false).");
                        vt.destroy(0, false);
                    }

                    vt.logger.log(3, "EXCEPTION:", "Got CameraException. Dispatching to callback.");
                    vt.callback.dispatchError(exc);
                } else {

                    // Any other throwable destroys the engine with true and is rethrown, wrapped
                    // in a RuntimeException unless it already is one. It therefore escapes run and
                    // the break below is not reached.
                    vt.logger.log(3, "EXCEPTION:", "Unexpected error! Executing destroy(true).");
                    vt.destroy(0, true);
                    vt.logger.log(3, "EXCEPTION:", "Unexpected error! Throwing.");
                    if (error instanceof RuntimeException)
                        throw (RuntimeException) error;

                    throw new RuntimeException(error);
                }

                break;
            } case 4: {

                IpcConnection client = (IpcConnection) payload;
                IBinder iBinder = (IBinder) target;

                // Holds the connection's lock while its messenger and state change, so these
                // updates do not interleave with other code that locks the same object.
                synchronized (client) {

                    // A null binder means the service connection yielded nothing, so the
                    // connection is failed instead of building a messenger.
                    if (iBinder == null) {

                        client.fail("Null service connection");
                    } else {

                        try {
                            client.messenger = new ErrorHandlingOperator(iBinder);
                        } catch (RemoteException e) {
                            // If the messenger cannot be built from the binder, the connection
                            // fails and state is left unchanged.
                            client.fail(e.getMessage());

                            return;
                        }

                        // State 2 is set only after the messenger exists, and only then is a
                        // ConnectionTask with 0 queued on the client's executor.
                        client.state = 2;

                        ((ScheduledExecutorService) client.ipcClient.executor).execute(new ConnectionTask(client, 0));
                    }
                }

                break;
            } case 5: {

                IpcConnection client = (IpcConnection) payload;
                int id = ((IpcRequest) target).requestId;

                synchronized (client) {

                    // Looks up the request by id under the lock. If a response already removed it,
                    // the timeout does nothing.
                    IpcRequest request = (IpcRequest) client.pendingRequests.get(id);

                    if (request != null) {

                        Log.w("MessengerIpcClient", "Timing out request: " + id);

                        // Removed before failing so a late response cannot find it again;
                        // onRequestFinished is then told one request ended.
                        client.pendingRequests.remove(id);

                        request.fail(new zzt("Timed out waiting for response", null));
                        client.onRequestFinished();
                    }
                }

                break;
            } case 6: {

                // Hands the response to the dispatcher's manager for handling.
                CallbackResponse response = (CallbackResponse) payload;
                ((ResponseDispatcher) target).manager.handle(response);

                break;
            } case 7: {

                ConnectionResult result = (ConnectionResult) payload;
                ConnectionCallbacks callbacks = (ConnectionCallbacks) target;

                ApiClient client = callbacks.client;
                // If the manager no longer holds a connection entry for this API key, the result
                // is dropped.
                ApiConnection connectionInfo = (ApiConnection) callbacks.manager.connections.get(callbacks.apiKey);
                if (connectionInfo == null)
                    break;

                // A failed result goes to the entry's failure handler. A success marks the
                // callbacks connected before the remote service is requested.
                if (!result.isSuccess()) {

                    connectionInfo.onConnectionFailed(result, null);
                } else {
                    callbacks.connected = true;

                    // A client that needs sign-in fetches the service here only if an account
                    // accessor is already stored. Otherwise case 9 stores one later and makes the
                    // call itself once connected is true.
                    if (client.requiresSignIn()) {
                        if (callbacks.connected) {
                            AccountAccessor account = callbacks.accountAccessor;
                            if (account != null) {
                                client.getRemoteService(account, callbacks.scopes);
                            }
                        }
                    } else {
                        // A client without sign-in requests the service with no account and its
                        // own scopes. A SecurityException disconnects the client and reports a
                        // ConnectionResult with code 10 to the entry.
                        try {
                            client.getRemoteService(null, client.getScopes());

                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);

                            client.disconnect("Failed to get service from broker.");

                            connectionInfo.onConnectionFailed(new ConnectionResult(10), null);
                        }
                    }
                }

                break;
            } case 8: {

                ListenerHolder holder = (ListenerHolder) payload;
                LocationEvent event = (LocationEvent) target;
                Object listener = holder.listener;
                if (listener != null) {
                    // Type 4 carries a LocationResult, and every other type is delivered as
                    // LocationAvailability. Nothing is delivered when the holder's listener is
                    // null.
                    switch (event.type) {
                        case 4:
                            ((LocationUpdateCallback) listener).onLocationResult((LocationResult) event.payload);
                            break;

                        default:
                            ((LocationUpdateCallback) listener).onLocationAvailability((LocationAvailability) event.payload);
                            break;
                    }
                }

                break;
            } case 9: {

                SignInResponse response = (SignInResponse) payload;
                SignInCoordinator coordinator = (SignInCoordinator) target;
                ConnectionResult result = response.result;

                // On a successful sign-in the account resolution must be non-null, and its own
                // result is checked next.
                if (result.isSuccess()) {

                    AccountResolution account = response.resolution;
                    Checks.checkNotNull(account);
                    ConnectionResult result3 = account.result;

                    // A failed account resolution is reported to the callbacks and the sign-in
                    // client is disconnected. The early return skips the shared disconnect below,
                    // so it runs only once.
                    if (!result3.isSuccess()) {

                        String valueOf = String.valueOf(result3);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);

                        ConnectionCallbacks callbacks = coordinator.callbacks;
                        callbacks.onFailure(result3);
                        coordinator.signInClient.disconnect();
                        return;
                    }

                    AccountAccessor iAccountAccessor = null;
                    ConnectionCallbacks callbacks = coordinator.callbacks;
                    IBinder binder = account.binder;
                    // Uses the binder's local AccountAccessor when it has one, otherwise a proxy
                    // over the binder for the same interface name. A null binder leaves the
                    // accessor null.
                    if (binder != null) {

                        int code = AccessorBinder.code;

                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        iAccountAccessor = queryLocalInterface instanceof AccountAccessor ? (AccountAccessor) queryLocalInterface : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                    }

                    Set set = coordinator.scopes;
                    // Without an accessor or scopes, the callbacks get a ConnectionResult with
                    // code 4. Otherwise both are stored, and the service is requested only if case
                    // 7 already marked the callbacks connected.
                    if (iAccountAccessor == null || set == null) {

                        Exception exc = new Exception();
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", exc);
                        callbacks.onFailure(new ConnectionResult(4));
                    } else {

                        callbacks.accountAccessor = iAccountAccessor;
                        callbacks.scopes = set;
                        if (callbacks.connected) {
                            callbacks.client.getRemoteService(iAccountAccessor, set);
                        }
                    }
                } else {

                    ConnectionCallbacks callbacks = coordinator.callbacks;
                    callbacks.onFailure(result);
                }

                // Every path reaching this line disconnects the sign-in client, whether the
                // sign-in succeeded or failed.
                coordinator.signInClient.disconnect();

                break;
            } case 10: {

                DisposableTask trackedDisposable = (DisposableTask) payload;
                DisposableContainer atomicReference = trackedDisposable.parent;

                // Schedules the task directly and stores the returned handle in the task's parent
                // container through DisposableRefs.set.
                DisposableRefs.set(atomicReference, ((TaskScheduler) target).scheduleDirect(trackedDisposable));

                break;
            } case 11:
                ((TaskCompleteListener) payload).onComplete((HashSetTypeToken) target);
                break;
            case 12: { // onComplete of callback
                CallbackRunnable runnable = (CallbackRunnable) target;

                // The listener is called while holding the runnable's lock, so it never overlaps
                // other code holding that same lock.
                synchronized (runnable.lock) {
                    ((CompleteListener) runnable.listener).onComplete((CallbackTask) payload);
                }

                break;
            }
            case 13: {

                CallbackRunnable runnable = (CallbackRunnable) target;
                synchronized (runnable.lock) {
                    CountDownListener listener = (CountDownListener) runnable.listener;
                    ((CallbackTask) payload).getResult();
                    listener.latch.countDown();
                }

                break;
            } case 14:
                signalDone();
                break;
            default: {

                // Any other taskType runs target as a Callable. Its value completes the
                // TaskSource, or a thrown Exception is set on the source instead, so an Exception
                // from call does not escape run.
                TaskSource callback = (TaskSource) payload;

                try {
                    Object result = ((Callable) target).call();
                    callback.setResult(result);
                } catch (Exception ex) {
                    callback.setException(ex);
                }
                break;
            }
        }
    }

    /**
     * Failure counterpart of case 13: under the runnable's lock it reads the task's exception,
     * discards it, and counts down the same listener's latch.
     */
    private void signalDone() {
        CallbackRunnable runnable = (CallbackRunnable) target;

        synchronized (runnable.lock) {
            CountDownListener listener = (CountDownListener) runnable.listener;
            CallbackTask task = (CallbackTask) this.payload;
            task.getException();
            listener.latch.countDown();
        }
    }
}
