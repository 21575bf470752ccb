/*
 * Deferred action that uploads the problem form as multipart parts, either submitting it through
 * addProblem (mode 0) or saving it as a draft through saveSafeDraft (any other mode). Both
 * branches pass the same six RequestBody values, the parts list and the static device name. Each
 * runs its request on the IO scheduler and attaches a nested observer chain holding the
 * main-thread scheduler. Each branch then adds its final observer to the view model's disposables
 * and logs the same event through statisticManager.
 */
package app.problem;

import app.util.FatalErrors;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import app.repository.AppRepository;
import app.api.MobileApi;
import app.rx.subscribers.ObserverWrapper;
import app.vote.CallbackAdapter;
import app.viewmodel2.ResponseObserver;
import app.mapobjects.MapConfigurator;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Scheduler;
import app.rx.CallbackPair;
import app.rx.operators.ChainedOperator;
import app.rx.subscribers.ObservableSubscriber;
import app.registry.DefinitionRegistry;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.ArrayList;

public final class SendMessageTask implements Function0 {
    public final RequestBody attachments;
    public final RequestBody category;
    public final int mode;
    public final ProblemFormViewModel owner;
    public final ArrayList parts;
    public final RequestBody priority;
    public final RequestBody status;
    public final RequestBody text;
    public final RequestBody type;

    /**
     * Parameters map by position: formPart to category, then priority, status, type, text, and
     * formPart6 to attachments; callers must keep that order, because all six share the
     * RequestBody type.
     */
    public SendMessageTask(ProblemFormViewModel problemFormViewModel, RequestBody formPart, RequestBody formPart2, RequestBody formPart3, RequestBody formPart4, RequestBody formPart5, RequestBody formPart6, ArrayList list, int i) {
        this.mode = i;
        this.owner = problemFormViewModel;
        this.category = formPart;
        this.priority = formPart2;
        this.status = formPart3;
        this.type = formPart4;
        this.text = formPart5;
        this.attachments = formPart6;
        this.parts = list;
    }

    @Override
    public final Object invoke() {
        // Both branches return this same Unit instance after registering their observer.
        Unit unit = Unit.INSTANCE;
        ProblemFormViewModel problemFormViewModel = this.owner;
        switch (this.mode) {
            case 0:
                AppRepository appRepository = problemFormViewModel.networkRepository;
                // getClass() on the repository throws a NullPointerException right here if
                // networkRepository is null, before any request is built.
                appRepository.getClass();
                RequestBody.Companion companion = RequestBody.Companion;
                companion.create("main_message", MultipartBody.FORM);
                MobileApi mobileApi = appRepository.getApiService();
                // Only the static device name is sent; unlike getObjectInfo and
                // sendFormAdditional, the preference device name is not passed.
                String strDeviceName = AppRepository.deviceName();
                Single single = mobileApi.addProblem(this.category, this.priority, this.status, this.type, this.text, this.attachments, this.parts, strDeviceName).subscribeOn(Schedulers.io());
                Scheduler schedulerA = AndroidSchedulers.mainThread();
                ProblemStateHandler problemStateHandler = new ProblemStateHandler(problemFormViewModel, 16);
                DispatchAdapter dispatchAdapter = new DispatchAdapter(problemStateHandler, 8);
                ActionRunnable actionRunnable = new ActionRunnable(problemFormViewModel, 9);
                // Observers nest as ObservableSubscriber with the main-thread scheduler,
                // ObserverWrapper with ProblemStateHandler kind 16 via DispatchAdapter,
                // ChainedOperator with ActionRunnable 9, and ResponseObserver kind 1 at the end;
                // no mapping stage is used here.
                ResponseObserver responseObserver = new ResponseObserver(problemFormViewModel, 1);
                // Inlined subscription chain: null pointers pass through, other failures are wrapped
                try {
                    ChainedOperator chainedOperator = new ChainedOperator(responseObserver, actionRunnable);
                    try {
                        ObserverWrapper observerWrapper = new ObserverWrapper(chainedOperator, dispatchAdapter);
                        try {
                            // A non-NullPointerException from subscribe is wrapped in a
                            // NullPointerException with the cause attached, so the outer levels,
                            // which rethrow NullPointerExceptions as they are, let it through
                            // unchanged.
                            single.subscribe(new ObservableSubscriber(observerWrapper, schedulerA));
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
                // ResponseObserver is the final observer, so it is what gets added; this uses the
                // disposables list directly instead of addDisposable, and runs only if subscribe
                // did not throw.
                problemFormViewModel.disposables.add(responseObserver);
                // The event is logged right after the request is started, not when it succeeds, so
                // it also counts sends that later fail.
                problemFormViewModel.statisticManager.logEvent("Отправка сообщения в форме");
                return unit;
            default:
                AppRepository appRepository2 = problemFormViewModel.networkRepository;
                appRepository2.getClass();
                MobileApi mobileApi2 = appRepository2.getApiService();
                String strDeviceName2 = AppRepository.deviceName();
                // The draft save takes exactly the same arguments as addProblem in mode 0.
                Single single2 = mobileApi2.saveSafeDraft(this.category, this.priority, this.status, this.type, this.text, this.attachments, this.parts, strDeviceName2).subscribeOn(Schedulers.io());
                Scheduler schedulerA2 = AndroidSchedulers.mainThread();
                ProblemStateHandler problemStateHandler2 = new ProblemStateHandler(problemFormViewModel, 8);
                CallbackAdapter callbackAdapter = new CallbackAdapter(problemStateHandler2, 26);
                ActionRunnable actionRunnable2 = new ActionRunnable(problemFormViewModel, 6);
                ProblemStateHandler problemStateHandler3 = new ProblemStateHandler(problemFormViewModel, 9);
                CallbackAdapter callbackAdapter2 = new CallbackAdapter(problemStateHandler3, 27);
                MapConfigurator mapConfigurator = new MapConfigurator(13);
                CallbackAdapter callbackAdapter3 = new CallbackAdapter(mapConfigurator, 28);
                // Here the chain ends in a CallbackPair of ProblemStateHandler kind 9 and
                // MapConfigurator 13, with ObserverWrapper using ProblemStateHandler kind 8 and
                // ChainedOperator using ActionRunnable 6.
                CallbackPair callbackPair = new CallbackPair(callbackAdapter2, callbackAdapter3, 1);
                try {
                    ChainedOperator chainedOperator2 = new ChainedOperator(callbackPair, actionRunnable2);
                    try {
                        ObserverWrapper observerWrapper2 = new ObserverWrapper(chainedOperator2, callbackAdapter);
                        try {
                            single2.subscribe(new ObservableSubscriber(observerWrapper2, schedulerA2));
                        } catch (NullPointerException e4) {
                            throw e4;
                        } catch (Throwable th4) {
                            DefinitionRegistry.throwIfFatal(th4);
                            NullPointerException nullPointerException4 = new NullPointerException("subscribeActual failed");
                            nullPointerException4.initCause(th4);
                            throw nullPointerException4;
                        }
                    } catch (NullPointerException e5) {
                        throw e5;
                    } catch (Throwable th5) {
                        DefinitionRegistry.throwIfFatal(th5);
                        NullPointerException nullPointerException5 = new NullPointerException("subscribeActual failed");
                        nullPointerException5.initCause(th5);
                        throw nullPointerException5;
                    }
                } catch (NullPointerException e6) {
                    throw e6;
                } catch (Throwable th6) {
                    // A non-NullPointerException that reaches here, from the ChainedOperator
                    // constructor or rethrown by throwIfFatal, is replaced by whatever
                    // FatalErrors.subscribeFailed returns.
                    throw FatalErrors.subscribeFailed(th6, "subscribeActual failed", th6);
                }
                problemFormViewModel.disposables.add(callbackPair);
                // Draft saves log the same event text as mode 0, so the statistics cannot tell the
                // two apart.
                problemFormViewModel.statisticManager.logEvent("Отправка сообщения в форме");
                return unit;
        }
    }
}
