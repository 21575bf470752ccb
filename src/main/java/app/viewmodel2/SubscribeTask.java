package app.viewmodel2;

import androidx.browser.browseractions.a_2;
import app.lambdas.Function0;
import app.tasks.ObserverWrapper;
import app.repository.AppRepository;
import app.repository.ResponseTransform;
import app.garlanor.LambdaAdapter;
import app.api.MobileApi;
import app.vote.CallbackAdapter;
import app.single.Single;
import app.io.IoScheduler;
import app.scheduling.Schedulers;
import app.scheduling.Scheduler;
import app.operators.ErrorHandlingOperator;
import app.observers.CallbackPair;
import app.chain.ChainedOperator;
import app.observeon.ObservableSubscriber;
import app.registry.DefinitionRegistry;
import app.lang.Unit;

/**
 * Sign-in task; mode 0 re-posts itself as mode 1 through execute, and every other mode performs
 * the network call.
 */
public final class SubscribeTask implements Function0 {
    public final String key;
    public final int mode;
    public final AuthViewModel owner;
    public final String value;

    public SubscribeTask(AuthViewModel authViewModel, String str, String str2, int i) {
        this.mode = i;
        this.owner = authViewModel;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                AuthViewModel authViewModel = this.owner;
                // The re-posted copy carries the same key and value, so the request body is
                // identical on the second pass.
                authViewModel.execute(authViewModel.context, new SubscribeTask(authViewModel, this.key, this.value, 1));
                break;
            default:
                AuthViewModel authViewModel2 = this.owner;
                AppRepository appRepository = authViewModel2.networkRepository;
                appRepository.getClass();
                MobileApi mobileApi = appRepository.apiService;
                String strDeviceName = AppRepository.deviceName();
                // The request runs on the IO scheduler; results are observed on the main thread
                // below, so LiveData updates happen on the main thread.
                Single single = mobileApi.login(this.key, this.value, strDeviceName).subscribeOn(IoScheduler.IO);
                Scheduler schedulerA = Schedulers.mainThread();
                ResponseTransform responseTransform = new ResponseTransform(appRepository, 0);
                LambdaAdapter lambdaAdapter = new LambdaAdapter(responseTransform, 20);
                LoginViewModelHandler loginViewModelHandler = new LoginViewModelHandler(authViewModel2, 0);
                CallbackAdapter callbackAdapter = new CallbackAdapter(loginViewModelHandler, 3);
                // Mode 0 clears the error flag; it is handed to ChainedOperator as the action
                // paired with the callbacks.
                FlagResetTask flagResetTask = new FlagResetTask(authViewModel2, 0);
                LoginViewModelHandler loginViewModelHandler2 = new LoginViewModelHandler(authViewModel2, 1);
                CallbackAdapter callbackAdapter2 = new CallbackAdapter(loginViewModelHandler2, 4);
                LoginViewModelHandler loginViewModelHandler3 = new LoginViewModelHandler(authViewModel2, 2);
                CallbackAdapter callbackAdapter3 = new CallbackAdapter(loginViewModelHandler3, 5);
                // This pair is the object added to disposables below, so disposing it is how the
                // view model cancels the sign-in.
                CallbackPair callbackPair = new CallbackPair(callbackAdapter2, callbackAdapter3, 1);
                // Inlined subscription chain: null pointers pass through, other failures are wrapped
                try {
                    ChainedOperator chainedOperator = new ChainedOperator(callbackPair, flagResetTask);
                    try {
                        ObserverWrapper observerWrapper = new ObserverWrapper(chainedOperator, callbackAdapter);
                        try {
                            ErrorHandlingOperator errorHandlingOperator = new ErrorHandlingOperator(21, observerWrapper, lambdaAdapter);
                            try {
                                single.subscribe(new ObservableSubscriber(errorHandlingOperator, schedulerA));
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
                        DefinitionRegistry.throwIfFatal(th3);
                        NullPointerException nullPointerException3 = new NullPointerException("subscribeActual failed");
                        nullPointerException3.initCause(th3);
                        throw nullPointerException3;
                    }
                } catch (NullPointerException e4) {
                    throw e4;
                } catch (Throwable th4) {
                    throw a_2.g(th4, "subscribeActual failed", th4);
                }
                // Registered only after subscribe returns; if subscription throws, the pair is
                // never tracked.
                authViewModel2.disposables.add(callbackPair);
                break;
        }
        return unit;
    }
}
