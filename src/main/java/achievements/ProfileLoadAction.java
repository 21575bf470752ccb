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
    public final int type;
    public final HomeViewModel receiver;

    public ProfileLoadAction(HomeViewModel receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    /**
     * Types 0 and 1 run different loads, and any other value runs device unregistration; each
     * subscription is registered with the view model for disposal.
     */
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                HomeViewModel viewModel = this.receiver;
                o7.a_2 user = viewModel.repository.getCurrentUser();
                o7.a_2 stats = viewModel.repository.getProfileStats();
                ProfileCombiner combiner = new ProfileCombiner(viewModel, 16);
                // Combines the current user and the profile stats into one source, so success
                // fires only after both arrive.
                c7.m_2 source = c7.m_2.d(user, stats, new ActionConsumer(combiner, 14));
                ProfileResultHandler subscribeHandler = new ProfileResultHandler(viewModel, 1);
                ActionConsumer onSubscribe = new ActionConsumer(subscribeHandler, 15);
                ProfileStateAction onFinally = new ProfileStateAction(viewModel, 0);
                ProfileResultHandler successHandler = new ProfileResultHandler(viewModel, 2);
                ActionConsumer onSuccess = new ActionConsumer(successHandler, 16);
                CabinetModules errorHandler = new CabinetModules(15);
                ActionConsumer onError = new ActionConsumer(errorHandler, 18);
                k7.a_2 observer = new k7.a_2(onSuccess, onError, 1);
                try {
                    // The finally wrapper sits outside the subscribe wrapper, so loading turns off
                    // after success or error alike.
                    l7.c_2 finallyObserver = new l7.c_2(observer, onFinally);
                    try {
                        source.a(new ObserverWrapper(finallyObserver, onSubscribe));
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
                    throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
                }
                // Registered after subscribing, so clearing the view model disposes a request that
                // is still running.
                viewModel.addDisposable(observer);
                return Unit.INSTANCE;
            }
            case 1: {
                HomeViewModel viewModel = this.receiver;
                AppRepository repository = viewModel.repository;
                RepositoryCallable callable = new RepositoryCallable(repository, 1);
                // The callable runs on the v7.f_2.c scheduler; results are delivered on the main
                // scheduler below.
                c7.m_2 source = new n7.k_2(callable, 1).c(v7.f_2.c);
                d7.e_2 mainScheduler = d7.b.a();
                // On success this starts the type 2 unregistration flow through runRequest.
                ProfileResultHandler successHandler = new ProfileResultHandler(viewModel, 4);
                ActionConsumer onSuccess = new ActionConsumer(successHandler, 21);
                CabinetModules errorHandler = new CabinetModules(17);
                ActionConsumer onError = new ActionConsumer(errorHandler, 22);
                k7.a_2 observer = new k7.a_2(onSuccess, onError, 1);
                try {
                    source.a(new o7.b(observer, mainScheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
                }
                viewModel.addDisposable(observer);
                return Unit.INSTANCE;
            }
            default: {
                HomeViewModel viewModel = this.receiver;
                l7.b source = viewModel.repository.unregisterDevice();
                ProfileResultHandler subscribeHandler = new ProfileResultHandler(viewModel, 6);
                ActionConsumer onSubscribe = new ActionConsumer(subscribeHandler, 23);
                // Loading turns on at subscribe time; onTerminate turns it off on both completion
                // and error.
                l7.d_2 subscribed = new l7.d_2(source, onSubscribe, i7.c_2.b);
                ProfileStateAction onTerminate = new ProfileStateAction(viewModel, 1);
                c7.b completable = new l7.d_2(subscribed, i7.c_2.c, onTerminate);
                ProfileStateAction onComplete = new ProfileStateAction(viewModel, 2);
                ProfileResultHandler errorHandler = new ProfileResultHandler(viewModel, 7);
                ActionConsumer onError = new ActionConsumer(errorHandler, 24);
                // Argument order differs from the single-value flows: error callback first, then
                // completion.
                k7.a_2 observer = new k7.a_2(onError, onComplete, 0);
                completable.a(observer);
                viewModel.addDisposable(observer);
                return Unit.INSTANCE;
            }
        }
    }
}
