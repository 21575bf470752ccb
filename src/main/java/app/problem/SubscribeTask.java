/*
 * Packs one of several deferred actions into a Kotlin no-argument function, with kind choosing the
 * action each time invoke runs. Up to four branches send a MobileApi request as an RxJava Single
 * on the io scheduler. They pass its events through nested observer wrappers that end in a
 * CallbackPair, then register that pair with the owning view model. The remaining branch sends an
 * HTTP/2 stream reset through an OkHttp connection. owner and arg are cast to whatever the chosen
 * branch expects, so a kind paired with the wrong objects fails with ClassCastException only when
 * invoke is called, not at construction.
 */
package app.problem;

import app.api.MobileApi;
import app.calendar3.CalendarFunctionRef;
import app.calendar3.CalendarRef;
import app.calendar3.CalendarViewModel;
import app.problem.CallbackDispatcher;
import app.calendar3.ResultCallback;
import app.callbacks.ResponseCallback;
import app.dispatch.EhDispatcher;
import app.drafts.adapter.DraftLoader;
import app.drafts.adapter.DraftViewModel;
import app.feed.BaseFeedViewModel;
import mapobjects.MapObjectHandler;
import app.photos.DismissHandler;
import app.repository.AppRepository;
import app.repository.MultiCallback;
import app.repository.ResponseMapper;
import app.repository.ResponseTransform;
import app.rx.CallbackPair;
import app.rx.errors.ErrorHandlingOperator;
import app.rx.operators.ChainedOperator;
import app.rx.subscribers.ObservableSubscriber;
import app.rx.subscribers.ObserverWrapper;
import app.util.FatalErrors;
import app.vote2.ActionLambda;
import com.weltevik.managetogether.core.models.Problem;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import zalrovel.EvacuationMapper;

public final class SubscribeTask implements Function0<kotlin.Unit> {
    /**
     * Branch selector read by invoke: 0, 1, 2 and 3 pick the matching case, and any other value
     * falls through to the calendar default.
     */
    public final int kind;
    /**
     * Receiver of the action, cast in invoke to ProblemFormViewModel, DraftViewModel,
     * BaseFeedViewModel, Http2Connection or CalendarViewModel according to kind.
     */
    public final Object owner;
    /**
     * Integer passed straight into the chosen API call, or used as the HTTP/2 stream id when kind
     * is 3.
     */
    public final int intArg;
    /**
     * Second payload: a Problem for kind 0, an ErrorCode for kind 3, and a Function1 callback for
     * every other kind.
     */
    public final Object arg;

    /**
     * Parameter order puts intArg before kind, unlike the field order, so callers must not swap
     * the two ints.
     */
    public SubscribeTask(int intArg, int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.intArg = intArg;
        this.arg = arg;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (kind) {
            case 0: {
                ProblemFormViewModel viewModel = (ProblemFormViewModel) owner;
                Problem problem = (Problem) arg;
                AppRepository repository = viewModel.networkRepository;
                int categoryId = problem.getCategoryId();
                Integer themeId = problem.getThemeId();
                // A missing theme id is sent as -1, so a null themeId gives theme -1 while a
                // themeId of 7 gives 7.
                int theme = themeId != null ? themeId.intValue() : -1;
                MobileApi api = repository.getApiService();
                // Both the device name stored in preferences and the static AppRepository value
                // are sent with the request.
                String deviceName = repository.getPrefRepository().deviceName();
                String defaultDeviceName = AppRepository.deviceName();
                // subscribeOn moves the network call onto the RxJava io scheduler, while the
                // main-thread scheduler below goes to the subscriber.
                io.reactivex.rxjava3.core.Single single = api.sendFormPnw(null, categoryId, theme, "main_message", "shw_prnt_cat", intArg, deviceName, defaultDeviceName).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                ResponseTransform responseTransform = new ResponseTransform(repository, 20);
                MultiCallback errorCallback = new MultiCallback(responseTransform, 12);
                ProblemStateHandler finishHandler = new ProblemStateHandler(viewModel, 18);
                DispatchAdapter finishAdapter = new DispatchAdapter(finishHandler, 9);
                ActionRunnable startAction = new ActionRunnable(viewModel, 10);
                ProblemStateHandler successHandler = new ProblemStateHandler(viewModel, 19);
                DispatchAdapter successAdapter = new DispatchAdapter(successHandler, 10);
                MapObjectHandler errorFunction = new MapObjectHandler(14);
                DispatchAdapter errorAdapter = new DispatchAdapter(errorFunction, 11);
                // The success and error adapters are joined here into the CallbackPair, which is
                // also the object later registered with the view model.
                CallbackPair observer = new CallbackPair(successAdapter, errorAdapter, 1);
                try {
                    // Layers nest from the CallbackPair outward: ChainedOperator adds startAction,
                    // ObserverWrapper adds finishAdapter, and ErrorHandlingOperator adds
                    // errorCallback. The Single's events therefore enter at the outermost layer
                    // and reach the CallbackPair last.
                    ChainedOperator chained = new ChainedOperator(observer, startAction);
                    try {
                        ObserverWrapper wrapped = new ObserverWrapper(chained, finishAdapter);
                        try {
                            ErrorHandlingOperator handled = new ErrorHandlingOperator(21, wrapped, errorCallback);
                            try {
                                // Subscribing is the step that starts the request; none of the
                                // wrapper construction above sends anything.
                                single.subscribe(new ObservableSubscriber(handled, mainScheduler));
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                FatalErrors.throwIfFatal(e);
                                NullPointerException npe = new NullPointerException("subscribeActual failed");
                                npe.initCause(e);
                                throw npe;
                            }
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            FatalErrors.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // The outermost level hands the same wrapping to FatalErrors.subscribeFailed
                    // and throws whatever it returns.
                    throw FatalErrors.subscribeFailed(e, "subscribeActual failed", e);
                }
                // Registration happens only after subscribe returns normally, so if any level
                // above throws, the view model never receives this observer.
                viewModel.addDisposable(observer);
                break;
            }
            case 1: {
                // Draft reports request, built like kind 0 but with only the ErrorHandlingOperator
                // layer around the CallbackPair and no ChainedOperator or ObserverWrapper.
                DraftViewModel viewModel = (DraftViewModel) owner;
                // The caller's callback is handed to the success handler together with the view
                // model.
                Function1 callback = (Function1) arg;
                AppRepository repository = viewModel.getNetworkRepository();
                MobileApi api = repository.getApiService();
                String deviceName = repository.getPrefRepository().deviceName();
                String defaultDeviceName = AppRepository.deviceName();
                io.reactivex.rxjava3.core.Single single = api.getDraftReports(intArg, deviceName, defaultDeviceName).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                ResponseTransform responseTransform = new ResponseTransform(repository, 17);
                MultiCallback errorCallback = new MultiCallback(responseTransform, 7);
                DismissHandler successHandler = new DismissHandler(17, viewModel, callback);
                EvacuationMapper successMapper = new EvacuationMapper(successHandler, 27);
                DraftLoader errorLoader = new DraftLoader(viewModel, 1);
                EvacuationMapper errorMapper = new EvacuationMapper(errorLoader, 28);
                CallbackPair observer = new CallbackPair(successMapper, errorMapper, 1);
                try {
                    ErrorHandlingOperator handled = new ErrorHandlingOperator(21, observer, errorCallback);
                    try {
                        single.subscribe(new ObservableSubscriber(handled, mainScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw FatalErrors.subscribeFailed(e, "subscribeActual failed", e);
                }
                // This branch adds to the public disposables collection directly instead of
                // calling addDisposable.
                viewModel.disposables.add(observer);
                break;
            }
            case 2: {
                // Profile gifts request, built like kind 1, except that the error callback wraps a
                // ResponseMapper rather than a repository-bound ResponseTransform, and
                // EhDispatcher adapts both outcomes.
                BaseFeedViewModel viewModel = (BaseFeedViewModel) owner;
                Function1 callback = (Function1) arg;
                AppRepository repository = viewModel.repository;
                MobileApi api = repository.getApiService();
                String deviceName = repository.getPrefRepository().deviceName();
                String defaultDeviceName = AppRepository.deviceName();
                io.reactivex.rxjava3.core.Single single = api.getProfileGifts(intArg, deviceName, defaultDeviceName).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                ResponseMapper responseMapper = new ResponseMapper(27);
                MultiCallback errorCallback = new MultiCallback(responseMapper, 11);
                DismissHandler successHandler = new DismissHandler(22, viewModel, callback);
                EhDispatcher successDispatcher = new EhDispatcher(successHandler, 27);
                ActionLambda errorAction = new ActionLambda(viewModel, 7);
                EhDispatcher errorDispatcher = new EhDispatcher(errorAction, 28);
                CallbackPair observer = new CallbackPair(successDispatcher, errorDispatcher, 1);
                try {
                    ErrorHandlingOperator handled = new ErrorHandlingOperator(21, observer, errorCallback);
                    try {
                        single.subscribe(new ObservableSubscriber(handled, mainScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw FatalErrors.subscribeFailed(e, "subscribeActual failed", e);
                }
                viewModel.addDisposable(observer);
                break;
            }
            case 3: {
                // Sends an HTTP/2 RST_STREAM frame for streamId with the given error code through
                // the connection's writer.
                okhttp3.internal.http2.Http2Connection connection = (okhttp3.internal.http2.Http2Connection) owner;
                int streamId = intArg;
                okhttp3.internal.http2.ErrorCode errorCode = (okhttp3.internal.http2.ErrorCode) arg;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.getWriter().rstStream(streamId, errorCode);
                } catch (IOException e) {
                    okhttp3.internal.http2.ErrorCode protocolError = okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR;
                    connection.close$okhttp(protocolError, protocolError, e);
                }
                break;
            }
            default: {
                // Any kind outside 0 to 3 runs the event tickets request for the calendar's
                // selected id.
                CalendarViewModel viewModel = (CalendarViewModel) owner;
                Function1 callback = (Function1) arg;
                Number selectedId = viewModel.getSelectedId();
                CallbackPair observer;
                // With no selected id, nothing is sent and observer is left null.
                if (selectedId != null) {
                    int id = selectedId.intValue();
                    AppRepository repository = viewModel.getNetworkRepository();
                    // Argument order differs from the other calls: the stored device name, the
                    // selected id, the static device name, intArg and then 10.
                    io.reactivex.rxjava3.core.Single single = repository.getApiService().getEventTickets(repository.getPrefRepository().deviceName(), id, AppRepository.deviceName(), intArg, 10).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                    io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                    CalendarRef finishRef = new CalendarRef(viewModel, 9);
                    CallbackDispatcher finishDispatcher = new CallbackDispatcher(finishRef, 5);
                    CalendarFunctionRef startRef = new CalendarFunctionRef(viewModel, 4);
                    ResponseCallback responseCallback = new ResponseCallback(11, callback);
                    CallbackDispatcher successDispatcher = new CallbackDispatcher(responseCallback, 6);
                    ResultCallback resultCallback = new ResultCallback(6);
                    CallbackDispatcher errorDispatcher = new CallbackDispatcher(resultCallback, 7);
                    observer = new CallbackPair(successDispatcher, errorDispatcher, 1);
                    try {
                        // Wrapped with ChainedOperator and ObserverWrapper like kind 0, but
                        // without an ErrorHandlingOperator, so the ObservableSubscriber receives
                        // the ObserverWrapper directly.
                        ChainedOperator chained = new ChainedOperator(observer, startRef);
                        try {
                            ObserverWrapper wrapped = new ObserverWrapper(chained, finishDispatcher);
                            try {
                                single.subscribe(new ObservableSubscriber(wrapped, mainScheduler));
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                FatalErrors.throwIfFatal(e);
                                NullPointerException npe = new NullPointerException("subscribeActual failed");
                                npe.initCause(e);
                                throw npe;
                            }
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            FatalErrors.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw FatalErrors.subscribeFailed(e, "subscribeActual failed", e);
                    }
                    viewModel.disposables.add(observer);
                } else {
                    observer = null;
                }
                // Runs in both outcomes, so addDisposable gets the observer when a request was
                // sent and null when no id was selected.
                viewModel.addDisposable(observer);
                break;
            }
        }
        // Function0<Unit> needs a return value even though every branch acts only through side
        // effects, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }

    /**
     * Shortcut constructor that fixes kind to 0, selecting the problem form request with the
     * Problem as arg.
     */
    public SubscribeTask(ProblemFormViewModel viewModel, Problem problem, int intArg) {
        this.kind = 0;
        this.owner = viewModel;
        this.arg = problem;
        this.intArg = intArg;
    }
}
