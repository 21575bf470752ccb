/*
 * Deferred action for the problem form. Depending on mode, it either sends extra form data for the
 * problem's category and theme (mode 0) or loads the fields of the chosen theme at the problem's
 * location (any other mode). Each branch builds an RxJava Single and subscribes a nested observer
 * chain made of adapters around ProblemStateHandler, ActionRunnable and MapConfigurator instances
 * of fixed kinds. It then registers the final CallbackPair with the owning view model via
 * addDisposable. Results reach the view model only through those handlers; invoke itself returns
 * Unit.
 */
package app.problem;

import app.util.FatalErrors;
import com.weltevik.managetogether.core.models.Problem;
import app.repository.AppRepository;
import app.repository.MappingFunction;
import app.repository.ResponseTransform;
import app.rx.subscribers.ObserverWrapper;
import app.vote.CallbackAdapter;
import app.mapobjects.MapConfigurator;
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

public final class ProblemSaveTask implements Function0<Unit> {
    public final int mode;
    public final ProblemFormViewModel owner;
    public final Problem problem;

    /**
     * mode selects the branch in invoke: 0 sends form data, every other value loads theme fields.
     */
    public ProblemSaveTask(ProblemFormViewModel problemFormViewModel, Problem problem, int i) {
        this.mode = i;
        this.owner = problemFormViewModel;
        this.problem = problem;
    }

    @Override
    public final Unit invoke() {
        ProblemFormViewModel problemFormViewModel = this.owner;
        switch (this.mode) {
            case 0:
                AppRepository appRepository = problemFormViewModel.networkRepository;
                Problem problem = this.problem;
                int iD = problem.getCategoryId();
                Integer numN = problem.getThemeId();
                // The first argument is passed as null, and the fixed strings "main_message" and
                // "theme" travel with the ids; the request carries both the preference device name
                // and the static device name, and is subscribed on the IO scheduler.
                Single singleC = appRepository.getApiService().sendFormAdditional(null, iD, numN, "main_message", "theme", appRepository.getPrefRepository().deviceName(), AppRepository.deviceName()).subscribeOn(Schedulers.io());
                Scheduler schedulerA = AndroidSchedulers.mainThread();
                // The response goes through ResponseTransform kind 9, wrapped in MappingFunction
                // kind 14, before any handler sees it.
                ResponseTransform responseTransform = new ResponseTransform(appRepository, 9);
                MappingFunction mappingFunction = new MappingFunction(14, responseTransform);
                ProblemStateHandler problemStateHandler = new ProblemStateHandler(problemFormViewModel, 1);
                CallbackAdapter callbackAdapter = new CallbackAdapter(problemStateHandler, 12);
                ActionRunnable actionRunnable = new ActionRunnable(problemFormViewModel, 0);
                ProblemStateHandler problemStateHandler2 = new ProblemStateHandler(problemFormViewModel, 2);
                CallbackAdapter callbackAdapter2 = new CallbackAdapter(problemStateHandler2, 13);
                MapConfigurator mapConfigurator = new MapConfigurator(11);
                CallbackAdapter callbackAdapter3 = new CallbackAdapter(mapConfigurator, 14);
                // Observers nest from the outside in: ObservableSubscriber with the main-thread
                // scheduler, the mapping stage, ObserverWrapper with ProblemStateHandler kind 1,
                // ChainedOperator with ActionRunnable 0, and last this CallbackPair of
                // ProblemStateHandler kind 2 and MapConfigurator 11.
                CallbackPair callbackPair = new CallbackPair(callbackAdapter2, callbackAdapter3, 1);
                // Inlined subscription chain: null pointers pass through, other failures are wrapped
                try {
                    ChainedOperator chainedOperator = new ChainedOperator(callbackPair, actionRunnable);
                    try {
                        ObserverWrapper observerWrapper = new ObserverWrapper(chainedOperator, callbackAdapter);
                        try {
                            ErrorHandlingOperator errorHandlingOperator = new ErrorHandlingOperator(21, observerWrapper, mappingFunction);
                            try {
                                // Each level rethrows a NullPointerException as is and wraps any
                                // other Throwable in a new NullPointerException after
                                // throwIfFatal; because the wrapper is itself a
                                // NullPointerException, a failure at the innermost level passes
                                // every outer level unchanged. Example: an IllegalStateException
                                // from subscribe leaves invoke as
                                // NullPointerException("subscribeActual failed") with that cause.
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
                        DefinitionRegistry.throwIfFatal(th3);
                        NullPointerException nullPointerException3 = new NullPointerException("subscribeActual failed");
                        nullPointerException3.initCause(th3);
                        throw nullPointerException3;
                    }
                } catch (NullPointerException e4) {
                    throw e4;
                } catch (Throwable th4) {
                    // A non-NullPointerException that reaches here, from the ChainedOperator
                    // constructor or rethrown by a throwIfFatal call, is passed to
                    // FatalErrors.subscribeFailed, and its result is thrown.
                    throw FatalErrors.subscribeFailed(th4, "subscribeActual failed", th4);
                }
                // The pair is registered only after subscribe returns; if any step above throws,
                // nothing is added.
                problemFormViewModel.addDisposable(callbackPair);
                break;
            default:
                AppRepository appRepository2 = problemFormViewModel.networkRepository;
                Problem problem2 = this.problem;
                Integer numJ = problem2.getCategoryId();
                int iD2 = 1;
                Integer numN2 = problem2.getThemeId();
                // A missing theme id is sent as -1, e.g. getThemeId() returning null gives
                // loadThemeFields(categoryId, -1, lat, lon); getLocation() must be non-null here.
                Single singleC2 = appRepository2.loadThemeFields(numJ, numN2 != null ? numN2.intValue() : -1, problem2.getLocation().getLatitude(), problem2.getLocation().getLongitude());
                ProblemStateHandler problemStateHandler3 = new ProblemStateHandler(problemFormViewModel, 21);
                // ProblemStateHandler kind 21, wrapped by DispatchAdapter, becomes the
                // ObserverWrapper hook below.
                DispatchAdapter dispatchAdapter = new DispatchAdapter(problemStateHandler3, 16);
                ActionRunnable actionRunnable2 = new ActionRunnable(problemFormViewModel, 12);
                ProblemStateHandler problemStateHandler4 = new ProblemStateHandler(problemFormViewModel, 22);
                CallbackAdapter callbackAdapter4 = new CallbackAdapter(problemStateHandler4, 9);
                MapConfigurator mapConfigurator2 = new MapConfigurator(10);
                CallbackAdapter callbackAdapter5 = new CallbackAdapter(mapConfigurator2, 10);
                CallbackPair callbackPair2 = new CallbackPair(callbackAdapter4, callbackAdapter5, 1);
                try {
                    ChainedOperator chainedOperator2 = new ChainedOperator(callbackPair2, actionRunnable2);
                    try {
                        // Unlike mode 0, no scheduler is applied in this branch, so signals arrive
                        // on whatever thread the Single from loadThemeFields uses.
                        singleC2.subscribe(new ObserverWrapper(chainedOperator2, dispatchAdapter));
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
                    throw FatalErrors.subscribeFailed(th6, "subscribeActual failed", th6);
                }
                // As in mode 0, registration runs only after a successful subscribe.
                problemFormViewModel.addDisposable(callbackPair2);
                break;
        }
        return Unit.INSTANCE;
    }
}
