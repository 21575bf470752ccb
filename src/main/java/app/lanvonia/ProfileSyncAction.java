/*
 * Loads dictionary data into MapPlacesViewModel; type 0 calls loadDictionary and any other type
 * calls getDictionaries. Both branches build the same observer shape through CallbackAdapter: an
 * onSubscribe MapResultHandler, a success MapResultHandler and a CabinetModules error handler.
 * Both also use a RefreshRunnable finally action, which calls onLoadFinished. The getDictionaries
 * branch registers its observer in filterDisposables as well as through addDisposable.
 */
package app.lanvonia;

import app.util.FatalErrors;
import app.rx.subscribers.ObserverWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import presentation.cabinet.CabinetModules;

public final class ProfileSyncAction implements Function0<Unit> {
    /**
     * 0 selects loadDictionary; every other value, not only 1, selects getDictionaries.
     */
    public final int type;
    public final MapPlacesViewModel receiver;

    public ProfileSyncAction(MapPlacesViewModel receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    public final Unit invoke() {
        switch (this.type) {
            case 0: {
                MapPlacesViewModel viewModel = this.receiver;
                io.reactivex.rxjava3.core.Single source = viewModel.repository.loadDictionary();
                // Type 0 uses MapResultHandler 9 on subscribe and 10 on success, through adapter
                // types 13 and 14, with adapter type 15 for the error.
                MapResultHandler subscribeHandler = new MapResultHandler(viewModel, 9);
                CallbackAdapter onSubscribe = new CallbackAdapter(subscribeHandler, 13);
                // RefreshRunnable type 2, like every RefreshRunnable type, calls onLoadFinished.
                RefreshRunnable onFinally = new RefreshRunnable(viewModel, 2);
                MapResultHandler successHandler = new MapResultHandler(viewModel, 10);
                CallbackAdapter onSuccess = new CallbackAdapter(successHandler, 14);
                CabinetModules errorHandler = new CabinetModules(22);
                CallbackAdapter onError = new CallbackAdapter(errorHandler, 15);
                // This is the innermost observer, and it alone is registered below.
                app.rx.CallbackPair observer = new app.rx.CallbackPair(onSuccess, onError, 1);
                try {
                    app.rx.operators.ChainedOperator finallyObserver = new app.rx.operators.ChainedOperator(observer, onFinally);
                    try {
                        source.subscribe(new ObserverWrapper(finallyObserver, onSubscribe));
                    } catch (NullPointerException e) {
                        // Non-NPE failures become a NullPointerException carrying the original as
                        // cause, after FatalErrors.throwIfFatal has seen them.
                        throw e;
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        Throwable wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw app.util.FatalErrors.subscribeFailed(e, "subscribeActual failed", e);
                }
                viewModel.addDisposable(observer);
                return Unit.INSTANCE;
            }
            default: {
                MapPlacesViewModel viewModel = this.receiver;
                io.reactivex.rxjava3.core.Single source = viewModel.repository.getDictionaries();
                // The default branch uses MapResultHandler 2 on subscribe and 3 on success,
                // through adapter types 4 and 5, with adapter type 6 for the error.
                MapResultHandler subscribeHandler = new MapResultHandler(viewModel, 2);
                CallbackAdapter onSubscribe = new CallbackAdapter(subscribeHandler, 4);
                RefreshRunnable onFinally = new RefreshRunnable(viewModel, 0);
                MapResultHandler successHandler = new MapResultHandler(viewModel, 3);
                CallbackAdapter onSuccess = new CallbackAdapter(successHandler, 5);
                CabinetModules errorHandler = new CabinetModules(20);
                CallbackAdapter onError = new CallbackAdapter(errorHandler, 6);
                app.rx.CallbackPair observer = new app.rx.CallbackPair(onSuccess, onError, 1);
                try {
                    app.rx.operators.ChainedOperator finallyObserver = new app.rx.operators.ChainedOperator(observer, onFinally);
                    try {
                        source.subscribe(new ObserverWrapper(finallyObserver, onSubscribe));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        Throwable wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw app.util.FatalErrors.subscribeFailed(e, "subscribeActual failed", e);
                }
                // The same observer instance ends up in both filterDisposables and the view
                // model's addDisposable registration.
                viewModel.filterDisposables.add(observer);
                viewModel.addDisposable(observer);
                return Unit.INSTANCE;
            }
        }
    }
}
