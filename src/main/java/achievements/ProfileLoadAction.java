/*
 * Runs one of three HomeViewModel requests when invoked, chosen by type, and returns Unit. Type 0
 * zips the current user with profile stats, raises loadingState when subscribed, resets it through
 * ProfileStateAction, and publishes the result. Type 1 runs a repository callable on the io
 * scheduler and on success schedules type 2 through runRequest. Any other type unregisters the
 * device and clears the session on both completion and error. After subscribing, each branch hands
 * its observer to addDisposable, and ProfileResultHandler schedules this action with runRequest
 * and requestKey.
 */
package achievements;

import app.drafts.state.ActionConsumer;
import app.util.FatalErrors;
import app.profile.ProfileCombiner;
import app.repository.AppRepository;
import app.repository.RepositoryCallable;
import app.rx.subscribers.ObserverWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import presentation.cabinet.CabinetModules;

public final class ProfileLoadAction implements Function0 {
    /**
     * Selects the branch in invoke; 0 and 1 have their own cases, and every other value takes the
     * unregister branch.
     */
    public final int type;
    public final HomeViewModel receiver;

    public ProfileLoadAction(HomeViewModel receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    public final Object invoke() {
        switch (this.type) {
            case 0: {
                HomeViewModel viewModel = this.receiver;
                io.reactivex.rxjava3.core.Single user = viewModel.repository.getCurrentUser();
                io.reactivex.rxjava3.core.Single stats = viewModel.repository.getProfileStats();
                // The zipped value reaches ProfileResultHandler type 2, which casts it to
                // ProfileInfo, so whatever comes out of this combiner must be a ProfileInfo or
                // null, which is ignored.
                ProfileCombiner combiner = new ProfileCombiner(viewModel, 16);
                io.reactivex.rxjava3.core.Single source = io.reactivex.rxjava3.core.Single.zip(user, stats, new ActionConsumer(combiner, 14));
                // Handler type 1 stores LoadingState(true) in loadingState and pushes it through
                // setState when the subscription starts.
                ProfileResultHandler subscribeHandler = new ProfileResultHandler(viewModel, 1);
                ActionConsumer onSubscribe = new ActionConsumer(subscribeHandler, 15);
                // Passed to ChainedOperator as the final action; type 0 stores LoadingState(false)
                // and pushes it.
                ProfileStateAction onFinally = new ProfileStateAction(viewModel, 0);
                ProfileResultHandler successHandler = new ProfileResultHandler(viewModel, 2);
                ActionConsumer onSuccess = new ActionConsumer(successHandler, 16);
                CabinetModules errorHandler = new CabinetModules(15);
                ActionConsumer onError = new ActionConsumer(errorHandler, 18);
                // This is the innermost observer; only it, and none of the wrappers built around
                // it, is handed to addDisposable below.
                app.rx.CallbackPair observer = new app.rx.CallbackPair(onSuccess, onError, 1);
                try {
                    // The observers are layered: ObserverWrapper runs onSubscribe around
                    // ChainedOperator with onFinally, which wraps the CallbackPair holding the
                    // success and error consumers.
                    app.rx.operators.ChainedOperator finallyObserver = new app.rx.operators.ChainedOperator(observer, onFinally);
                    try {
                        source.subscribe(new ObserverWrapper(finallyObserver, onSubscribe));
                    } catch (NullPointerException e) {
                        // A NullPointerException passes through untouched; any other Throwable,
                        // after FatalErrors.throwIfFatal has seen it, is rethrown as a
                        // NullPointerException with the original as its cause.
                        throw e;
                    } catch (Throwable e) {
                        FatalErrors.throwIfFatal(e);
                        Throwable wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    // Failures that escape the inner block are rethrown here unchanged; others,
                    // such as one from building ChainedOperator, go through
                    // FatalErrors.subscribeFailed.
                    throw e;
                } catch (Throwable e) {
                    throw app.util.FatalErrors.subscribeFailed(e, "subscribeActual failed", e);
                }
                // Registration happens only after subscribe returns; a failed subscription throws
                // above, so nothing is registered.
                viewModel.addDisposable(observer);
                return Unit.INSTANCE;
            }
            case 1: {
                HomeViewModel viewModel = this.receiver;
                // Type 1 builds RepositoryCallable(repository, 1), runs it on the io scheduler,
                // and pairs the observer with the main-thread scheduler through
                // ObservableSubscriber.
                AppRepository repository = viewModel.repository;
                RepositoryCallable callable = new RepositoryCallable(repository, 1);
                io.reactivex.rxjava3.core.Single source = io.reactivex.rxjava3.core.Single.fromCallable(callable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                io.reactivex.rxjava3.core.Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                // Handler type 4 schedules ProfileLoadAction type 2 through runRequest, so device
                // unregistering follows a successful call.
                ProfileResultHandler successHandler = new ProfileResultHandler(viewModel, 4);
                ActionConsumer onSuccess = new ActionConsumer(successHandler, 21);
                // Unlike the other two branches, this request sets no loading state.
                CabinetModules errorHandler = new CabinetModules(17);
                ActionConsumer onError = new ActionConsumer(errorHandler, 22);
                app.rx.CallbackPair observer = new app.rx.CallbackPair(onSuccess, onError, 1);
                try {
                    source.subscribe(new app.rx.subscribers.ObservableSubscriber(observer, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw app.util.FatalErrors.subscribeFailed(e, "subscribeActual failed", e);
                }
                viewModel.addDisposable(observer);
                return Unit.INSTANCE;
            }
            default: {
                HomeViewModel viewModel = this.receiver;
                // For any other type, doOnSubscribe raises loading through handler 6, and
                // doOnTerminate lowers it through ProfileStateAction 1 on either completion or
                // error.
                io.reactivex.rxjava3.core.Completable source = viewModel.repository.unregisterDevice();
                ProfileResultHandler subscribeHandler = new ProfileResultHandler(viewModel, 6);
                ActionConsumer onSubscribe = new ActionConsumer(subscribeHandler, 23);
                io.reactivex.rxjava3.core.Completable subscribed = source.doOnSubscribe(onSubscribe);
                ProfileStateAction onTerminate = new ProfileStateAction(viewModel, 1);
                io.reactivex.rxjava3.core.Completable completable = subscribed.doOnTerminate(onTerminate);
                // ProfileStateAction type 2 clears the session on completion; ProfileResultHandler
                // type 7 clears it on error and logs the Throwable through Timber.
                ProfileStateAction onComplete = new ProfileStateAction(viewModel, 2);
                ProfileResultHandler errorHandler = new ProfileResultHandler(viewModel, 7);
                ActionConsumer onError = new ActionConsumer(errorHandler, 24);
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second.
                io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete);
                completable.subscribe(observer);
                viewModel.addDisposable(observer);
                return Unit.INSTANCE;
            }
        }
    }
}
