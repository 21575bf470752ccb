/*
 * Kotlin Function0 that starts a network load for a view model, picked by index. Index 0 sends an
 * approve request on the rating view model with loading, progress and result callbacks; any other
 * index disposes the favourites view model's earlier shop-item load and starts a new one with the
 * current search query and sort order. Each new subscription is added to its view model's
 * disposables before Unit is returned.
 */
package app.rx.tasks;

import app.calendar.dialog.ActionInvoker;
import app.ui.BaseViewModel;
import app.callbacks.CallbackWrapper;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import app.registry.DefinitionRegistry;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import app.di2.ModuleInitializer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.rx.CallbackPair;
import app.rx.operators.ChainedOperator;
import io.reactivex.rxjava3.core.Single;
import app.repository.AppRepository;
import app.repository.MultiCallback;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.shop3.FavoriteViewModel;
import app.shop3.Handler3;
import app.rx.subscribers.ObservableSubscriber;
import app.rx.subscribers.ObserverWrapper;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscribeAction implements Function0 {
    public final int index;
    public final BaseViewModel owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * The four args are read by index: four RequestBody parts for index 0, or a String and three
     * Integers passed to loadShopItems otherwise.
     */
    public SubscribeAction(BaseViewModel vm, Object f1, Object f2, Object f3, Object f4, int i) {
        this.index = i;
        this.owner = vm;
        this.arg1 = f1;
        this.arg2 = f2;
        this.arg3 = f3;
        this.arg4 = f4;
    }

    @Override
    public final Object invoke() {
        switch(index) {

            case 0:
                RatingViewModel vm1 = (RatingViewModel)this.owner;
                RequestBody tmp_13 = (RequestBody)this.arg1;
                RequestBody tmp_23 = (RequestBody)this.arg2;
                RequestBody tmp_33 = (RequestBody)this.arg3;
                RequestBody tmp_43 = (RequestBody)this.arg4;

                AppRepository rep1 = vm1.networkRepository;
                Single task = rep1.getApiService().addApprove(tmp_13, tmp_23, tmp_33, tmp_43, AppRepository.deviceName()).subscribeOn(Schedulers.io());

                Scheduler mainThread = AndroidSchedulers.mainThread();

                // Index 1 falls into ErrorHandler's default branch, so this callback shows loading
                // when handed a Disposable.
                ErrorHandler err1 = new ErrorHandler(vm1, 1);
                CallbackWrapper ex11 = new CallbackWrapper(err1, 11);

                ChatRefresher refVm = new ChatRefresher(vm1, 0);

                // ErrorHandler index 2 takes the ProblemResponse, publishes a bus event and queues
                // an ActionTask with its status; it is the first callback of the pair that is
                // later registered for disposal.
                ErrorHandler err2 = new ErrorHandler(vm1, 2);
                CallbackWrapper ex12 = new CallbackWrapper(err2, 13);

                ActionInvoker strLog = new ActionInvoker(17);
                CallbackWrapper ex13 = new CallbackWrapper(strLog, 14);

                CallbackPair callbackPair = new CallbackPair(ex12,ex13,1);

                try {
                    // The observer is built in layers: the callback pair plus the ChatRefresher in
                    // a ChainedOperator, that plus the loading callback in an ObserverWrapper, and
                    // that plus the main-thread scheduler in an ObservableSubscriber.
                    ChainedOperator tmp22Thread = new ChainedOperator(callbackPair,refVm);
                    try {
                        ObserverWrapper tmp1 = new ObserverWrapper(tmp22Thread, ex11);

                        try {
                            task.subscribe(new ObservableSubscriber(tmp1, mainThread));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable t) {
                            // A fatal Throwable is thrown by throwIfFatal and lands in the next
                            // catch; any other is wrapped as a NullPointerException with it as
                            // cause, which the outer catches rethrow unchanged.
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

                // Only the callback pair is registered, not the wrapping observers.
                vm1.addDisposable(callbackPair);
                return Unit.INSTANCE;

            default:
                FavoriteViewModel favVm = (FavoriteViewModel)this.owner;
                String stIdTmp = (String)this.arg1;
                Integer fdIntTmp = (Integer)this.arg2;
                Integer sdIntTmp = (Integer)this.arg3;
                Integer xdIntTmp = (Integer)this.arg4;

                // Drops the previous load before starting a new one
                LambdaObserver previous = favVm.favoriteDisposable;
                // Results from the earlier load stop once a new one starts; when the field is
                // still null nothing is disposed.
                if (previous != null) {
                    DisposableHelper.dispose(previous);
                }

                Observable tmpMobShop = favVm.getRepository().loadShopItems(favVm.getSearchQuery(), stIdTmp, favVm.getSortOrder(), fdIntTmp, sdIntTmp, xdIntTmp);

                TimeUnit timeMillis = TimeUnit.MILLISECONDS;

                Observable obs = tmpMobShop;

                Handler3 h3 = new Handler3(favVm, 2);

                MultiCallback multiCallback23 = new MultiCallback(h3,23);

                // Handler3 index 2 runs when the load is subscribed, and favVm's index-24 callback
                // runs once it ends by completion, error or disposal.
                Observable obsMapByMCall = obs.doOnSubscribe(multiCallback23);

                MultiCallback multiCallBack24 = new MultiCallback(favVm,24);

                Observable obsSingle25 = obsMapByMCall.doFinally(multiCallBack24);

                Handler3 tmpH3_2 = new Handler3(favVm,3);

                MultiCallback multiCall2 = new MultiCallback(tmpH3_2,17);

                ModuleInitializer init1 = new ModuleInitializer(1);

                MultiCallback mcOC = new MultiCallback(init1,18);

                // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order,
                // so results go to Handler3 index 3, errors to the ModuleInitializer callback, and
                // completion and subscribe do nothing.
                LambdaObserver favObserver = new LambdaObserver(multiCall2, mcOC, Functions.EMPTY_ACTION, Functions.emptyConsumer());

                obsSingle25.subscribe(favObserver);

                // Stored so the next call can dispose it, and also added to the general
                // disposables.
                favVm.favoriteDisposable = favObserver;

                favVm.addDisposable(favVm.favoriteDisposable);

                return Unit.INSTANCE;
        }

    }
}
