/*
 * Asks the API for comment objects for one address type and delivers them to a BooleanCallback as
 * a list. invoke reads the owner view model's repository, draft id and current problem address,
 * and builds a Single that runs on the io scheduler. It subscribes a chain of observers that ends
 * in a CallbackPair of two ListResponseHandlers. ActionRunnable kind 5 (onRequestFinished) and
 * ProblemStateHandler kind 7 are also attached to the chain. The pair is then registered with the
 * owner's disposables.
 */
package app.problem;

import app.api.MobileApi;
import app.problemform.BooleanCallback;
import com.weltevik.managetogether.core.models.ProblemAddressObj;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.repository.AppRepository;
import app.repository.MultiCallback;
import app.repository.ResponseTransform;
import app.vote.CallbackAdapter;

public final class AddressLoader implements Function0 {

    public final ProblemFormViewModel owner;
    public final int addressType;
    public final boolean useLast;
    public final BooleanCallback callback;

    public AddressLoader(ProblemFormViewModel owner, int addressType, boolean useLast, BooleanCallback callback) {
        this.owner = owner;
        this.addressType = addressType;
        this.useLast = useLast;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        final AppRepository repository = owner.networkRepository;
        // useLast picks the request key: true sends draftId with a null address, false sends a
        // null draft id with the current address, so at most one of the two is non-null.
        Long draftId = useLast ? owner.draftId : null;
        final String address;

        if (!useLast) {
            ProblemAddressObj obj = owner.getProblemAddress().getValue();
            // The LiveData value is null until an address is set, and the request then goes out
            // with a null address as well.
            address = obj != null ? obj.getAddress() : null;
        } else {
            address = null;
        }

        MobileApi api = repository.getApiService();
        String token = repository.getPrefRepository().getToken();
        String clientId = AppRepository.deviceName();
        io.reactivex.rxjava3.core.Single single = api.getCommentsObject(addressType, draftId, address, token, clientId);

        // subscribeOn keeps the network call off the calling thread; the main-thread scheduler
        // below is handed to ObservableSubscriber so results arrive on the UI thread.
        io.reactivex.rxjava3.core.Single observeTarget = single.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());

        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();

        // The success branch (kind 0) passes the list, or an empty list for null; the error branch
        // (kind 1) passes an empty list and logs. Either way callback gets a list, never null.
        app.rx.CallbackPair resultObserver = new app.rx.CallbackPair(
                new CallbackAdapter(new ListResponseHandler(callback, 0), 24),
                new CallbackAdapter(new ListResponseHandler(callback, 1), 25),
                1);

        // Subscription failures other than NullPointerException are rethrown wrapped in one
        try {
            // Observers are built inside out, each wrapping the one made before it: the subscriber
            // feeds responseObserver, which leads through actionObserver and observerResult down
            // to resultObserver.
            app.rx.operators.ChainedOperator observerResult = new app.rx.operators.ChainedOperator(resultObserver, new ActionRunnable(owner, 5));
            try {
                app.rx.subscribers.ObserverWrapper actionObserver = new app.rx.subscribers.ObserverWrapper(observerResult, new CallbackAdapter(new ProblemStateHandler(owner, 7), 22));
                try {
                    app.rx.errors.ErrorHandlingOperator responseObserver = new app.rx.errors.ErrorHandlingOperator(21, actionObserver, new MultiCallback(new ResponseTransform(repository, 16), 5));
                    try {
                        observeTarget.subscribe(new app.rx.subscribers.ObservableSubscriber(responseObserver, scheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        app.util.FatalErrors.throwIfFatal(e);
                        // The original failure is kept as the cause, so a caller catching
                        // NullPointerException can still read what went wrong.
                        NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    app.util.FatalErrors.throwIfFatal(e);
                    NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(e);
                    throw wrapped;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                app.util.FatalErrors.throwIfFatal(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw app.util.FatalErrors.subscribeFailed(e, "subscribeActual failed", e);
        }

        // This runs only after subscribe returns, so a failed subscription leaves nothing
        // registered with the owner.
        owner.addDisposable(resultObserver);

        return Unit.INSTANCE;
    }
}
