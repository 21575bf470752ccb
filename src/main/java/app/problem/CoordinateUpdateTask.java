/*
 * Deferred action that requests object information for a map point and reports the outcome to a
 * BooleanCallback. invoke creates a Single for the getObjectInfo request, subscribed on the IO
 * scheduler. It then attaches a nested observer chain: ObservableSubscriber holding the
 * main-thread scheduler, a mapping stage built from ResponseMapper kind 5, ChainedOperator running
 * ActionRunnable kind 1, and a CallbackPair whose two adapters wrap the same listener with modes 0
 * and 1. The CallbackPair is then registered with the owning view model, so it is released along
 * with that model's other subscriptions.
 */
package app.problem;

import app.util.FatalErrors;
import app.repository.AppRepository;
import app.repository.MappingFunction;
import app.repository.ResponseMapper;
import app.api.MobileApi;
import app.vote.CallbackAdapter;
import app.problemform.BooleanCallback;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Scheduler;
import app.rx.errors.ErrorHandlingOperator;
import app.rx.CallbackPair;
import app.rx.operators.ChainedOperator;
import app.rx.subscribers.ObservableSubscriber;
import app.registry.DefinitionRegistry;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CoordinateUpdateTask implements Function0 {
    public final BooleanCallback listener;
    public final double latitude;
    public final double longitude;
    public final ProblemFormViewModel owner;
    public final int radius;
    public final long timestamp;
    public final int zoom;

    /**
     * Stores the request parameters unchanged; nothing is sent until invoke is called, so the task
     * can be built early and run later.
     */
    public CoordinateUpdateTask(ProblemFormViewModel problemFormViewModel, double d, double d2, int i, long j, int i2, BooleanCallback booleanCallback) {
        this.owner = problemFormViewModel;
        this.latitude = d;
        this.longitude = d2;
        this.zoom = i;
        this.timestamp = j;
        this.radius = i2;
        this.listener = booleanCallback;
    }

    @Override
    public final Object invoke() {
        ProblemFormViewModel problemFormViewModel = this.owner;
        AppRepository appRepository = problemFormViewModel.networkRepository;
        MobileApi mobileApi = appRepository.getApiService();
        // Two device-name values go to the request: one stored in preferences and one from the
        // static AppRepository.deviceName().
        String strDeviceName = appRepository.getPrefRepository().deviceName();
        String strDeviceName2 = AppRepository.deviceName();
        Single singleC = mobileApi.getObjectInfo(this.latitude, this.longitude, this.zoom, this.timestamp, this.radius, strDeviceName, strDeviceName2).subscribeOn(Schedulers.io());
        Scheduler schedulerA = AndroidSchedulers.mainThread();
        ResponseMapper responseMapper = new ResponseMapper(5);
        MappingFunction mappingFunction = new MappingFunction(3, responseMapper);
        ActionRunnable actionRunnable = new ActionRunnable(problemFormViewModel, 1);
        CallbackAdapter callbackAdapter = new CallbackAdapter(new BooleanCallbackAdapter(this.listener, 0), 15);
        CallbackAdapter callbackAdapter2 = new CallbackAdapter(new BooleanCallbackAdapter(this.listener, 1), 16);
        CallbackPair callbackPair = new CallbackPair(callbackAdapter, callbackAdapter2, 1);
        // Inlined subscription chain: null pointers pass through, other failures are wrapped
        try {
            ChainedOperator chainedOperator = new ChainedOperator(callbackPair, actionRunnable);
            try {
                ErrorHandlingOperator errorHandlingOperator = new ErrorHandlingOperator(21, chainedOperator, mappingFunction);
                try {
                    // If subscribe throws anything other than a NullPointerException, it is
                    // rethrown as a NullPointerException with the cause attached, so the outer
                    // catch blocks, which pass NullPointerExceptions through, rethrow it
                    // unchanged.
                    singleC.subscribe(new ObservableSubscriber(errorHandlingOperator, schedulerA));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {
                    DefinitionRegistry.throwIfFatal(th);
                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                    nullPointerException.initCause(th);
                    throw nullPointerException;
                }
            } catch (NullPointerException e2) {
                throw e2;
            } catch (Throwable th2) {
                DefinitionRegistry.throwIfFatal(th2);
                NullPointerException nullPointerException2 = new NullPointerException("subscribeActual failed");
                nullPointerException2.initCause(th2);
                throw nullPointerException2;
            }
        } catch (NullPointerException e3) {
            throw e3;
        } catch (Throwable th3) {
            throw FatalErrors.subscribeFailed(th3, "subscribeActual failed", th3);
        }
        // Registration happens only after subscribe returns normally; if any step above throws,
        // the pair is never added.
        problemFormViewModel.addDisposable(callbackPair);
        // Function0 needs a return value; Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
