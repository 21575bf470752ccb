/*
 * Kotlin Function0 whose mode picks one of three jobs: send a follow or unfollow request for a
 * message on the rating view model, send an HTTP/2 ping acknowledgement on an OkHttp connection,
 * or like an idea on the dates view model. Both API requests are subscribed on the io scheduler
 * with the main-thread scheduler and registered with their view model's disposables, and the
 * follow request also logs an analytics event. The int fields are read per mode as a message id
 * and follow flag, two ping payloads, or an idea id and a value for LoadPageCallback.
 */
package app.rx.tasks;

import app.calendar.dialog.ActionInvoker;
import analytics.AnalyticsReporter;
import app.api.MobileApi;
import app.callbacks.CallbackWrapper;
import kotlin.collections.MapsKt;
import app.dates.DatesViewModel;
import dates.LoadPageCallback;
import dates.LoadPageHandler;
import app.registry.DefinitionRegistry;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import app.pelnolor.ListenerAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import app.belvatix.BelvaTixCallbacks;
import app.rx.CallbackPair;
import app.rx.operators.ChainedOperator;
import io.reactivex.rxjava3.core.Single;
import app.repository.AppRepository;
import app.rx.subscribers.ObservableSubscriber;
import app.rx.subscribers.ObserverWrapper;

import java.io.IOException;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscriptionAction implements Function0 {
    public final int mode;
    public final Object owner;
    public final int messageId;
    public final int flag;

    /**
     * Constructor argument order differs from field order: the first int becomes messageId, the
     * second flag and the third mode.
     */
    public SubscriptionAction(Object obj, int i, int i2, int i3) {
        this.mode = i3;
        this.owner = obj;
        this.messageId = i;
        this.flag = i2;
    }

    @Override
    public final Object invoke() {
        // The default branch is written before case 0, but Java matches case labels first, so mode
        // 0 still reaches the follow request; every mode other than 0 and 1 likes an idea.
        switch(this.mode) {

            case 1:
                Http2Connection c = (Http2Connection) this.owner;
                int streamId = this.messageId;
                int statusCode = this.flag;

                try {
                    // Lets the compiler accept the IOException catch below
                    if (false) {
                        throw (IOException) null;
                    }
                    // Http2Writer.ping with ack true answers a peer's ping, echoing the two
                    // payload ints held in messageId and flag.
                    c.getWriter().ping(true, streamId, statusCode);

                } catch (IOException e) {
                    // A write failure closes the whole connection with PROTOCOL_ERROR as both the
                    // connection and stream error codes.
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    c.close$okhttp(errorCode, errorCode, e);
                }
                return Unit.INSTANCE;

            default:
                DatesViewModel viewModel2 = (DatesViewModel) this.owner;
                int messageId2 = this.messageId;
                int flag2 = this.flag;

                AppRepository repository2 = viewModel2.getNetworkRepository();

                Pair[] pairs = new Pair[1];
                // The idea id is sent in a one-entry map under the key idea_id.
                pairs[0] = new Pair("idea_id", Integer.valueOf(messageId2));

                HashMap params = MapsKt.hashMapOf(pairs);

                MobileApi apiService2 = repository2.getApiService();
                String token2 = repository2.getPrefRepository().getToken();
                String deviceName2 = AppRepository.deviceName();

                Single task2 = apiService2.setIdeaLike(params, token2, deviceName2);

                Single singleTask2 = task2.subscribeOn(Schedulers.io());

                Scheduler mainThread2 = AndroidSchedulers.mainThread();

                // LoadPageCallback gets the view model and flag with index 1, and LoadPageHandler
                // index 3 wraps it as the first callback of the pair.
                LoadPageCallback lambda1r2 = new LoadPageCallback(viewModel2, flag2, 1);

                LoadPageHandler ex1r2 = new LoadPageHandler(lambda1r2, 3);

                BelvaTixCallbacks lambda2r2 = new BelvaTixCallbacks(21);

                ListenerAdapter ex2r2 = new ListenerAdapter(lambda2r2, 15);

                CallbackPair withSubscriber2 = new CallbackPair(ex1r2,ex2r2,1);

                try {
                    singleTask2.subscribe(new ObservableSubscriber(withSubscriber2,mainThread2));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable t) {
                    throw app.util.FatalErrors.subscribeFailed(t, "subscribeActual failed", t);
                }

                viewModel2.addDisposable(withSubscriber2);

                return Unit.INSTANCE;

            case 0:
                RatingViewModel viewModel = (RatingViewModel) this.owner;
                int messageId = this.messageId;
                int flag = this.flag;

                AppRepository repository = viewModel.networkRepository;
                AnalyticsReporter statisticManager = viewModel.statisticManager;

                MobileApi apiService = repository.getApiService();
                String token = repository.getPrefRepository().getToken();
                String deviceName = AppRepository.deviceName();

                // flag is passed to setFollowStatus as is and also picks the analytics event: 1
                // logs a subscribe event, any other value an unsubscribe event, each with the
                // message id.
                Single task1 = apiService.setFollowStatus(messageId, flag, token, deviceName);
                Single singleTask = task1.subscribeOn(Schedulers.io());

                Scheduler mainThread = AndroidSchedulers.mainThread();

                // ErrorHandler index 3 uses its default branch and shows loading when handed a
                // Disposable; ChatRefresher index 1 hides progress.
                ErrorHandler lambda1 = new ErrorHandler(viewModel, 3);

                CallbackWrapper ex1 = new CallbackWrapper(lambda1, 15);

                ChatRefresher refresher = new ChatRefresher(viewModel, 1);

                // ResponseHandler index 1 posts (status, flag) to commentLiveData whatever the
                // status.
                ResponseHandler ex2withNvm = new ResponseHandler(viewModel, flag, 1);

                CallbackWrapper badLambda = new CallbackWrapper(ex2withNvm, 16);

                ActionInvoker strLog = new ActionInvoker(18);

                CallbackWrapper ex2 = new CallbackWrapper(strLog, 17);

                CallbackPair withSubscriber = new CallbackPair(badLambda,ex2,1);

                try {
                    ChainedOperator chainedOperator = new ChainedOperator(withSubscriber,refresher);

                    ObserverWrapper tmp1 = new ObserverWrapper(chainedOperator, ex1);

                    try {
                        try {
                            singleTask.subscribe(new ObservableSubscriber(tmp1,mainThread));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable t) {
                            // A fatal Throwable escapes through throwIfFatal to the next catch and
                            // becomes a FatalErrors.subscribeFailed error; others become a
                            // NullPointerException with the original as cause, which the outer
                            // catches pass on unchanged.
                            DefinitionRegistry.throwIfFatal(t);
                            NullPointerException e2 = new NullPointerException("subscribeActual failed");
                            e2.initCause(t);
                            throw e2;
                        }

                    } catch (NullPointerException e3) {
                        throw e3;
                    } catch (Throwable th2) {
                        throw app.util.FatalErrors.subscribeFailed(th2, "subscribeActual failed", th2);
                    }
                } catch (NullPointerException e4) {
                    throw e4;
                } catch (Throwable th3) {
                    throw app.util.FatalErrors.subscribeFailed(th3, "subscribeActual failed", th3);
                }

                // The pair is registered before the analytics call, so the event is logged without
                // waiting for the response.
                viewModel.addDisposable(withSubscriber);
                
                if (flag == 1) {
                    statisticManager.trackEvent(
                            "Подписался на сообщение",
                            new Pair(
                                    "message_id",
                                    Integer.valueOf(messageId)
                            )
                    );
                } else {
                    statisticManager.trackEvent(
                            "Отписался от сообщения",
                            new Pair(
                                    "message_id",
                                    Integer.valueOf(messageId)
                            )
                    );
                }
                return Unit.INSTANCE;
        }
    }
}
