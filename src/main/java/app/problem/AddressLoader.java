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

/**
 * Fetches addresses of the given type and hands the list to the callback; an empty list is passed
 * on failure.
 */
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
        // With useLast, the request is keyed by the owner's draft id and no address text;
        // otherwise the draft id is null and the address comes from the current theme value.
        Long draftId = useLast ? owner.draftId : null;
        final String address;

        if (!useLast) {
            ProblemAddressObj obj = (ProblemAddressObj) owner.themeLiveData.getValue();
            // A null theme value sends a null address rather than failing.
            address = obj != null ? obj.getAddress() : null;
        } else {
            address = null;
        }

        MobileApi api = repository.api;
        String token = repository.session.getToken();
        String clientId = AppRepository.getClientId();
        io.reactivex.rxjava3.core.Single single = api.getCommentsObject(addressType, draftId, address, token, clientId);

        io.reactivex.rxjava3.core.Single observeTarget = single.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());

        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();

        // Success and error both go to the same callback through ListResponseHandler, with mode 0
        // for a list and mode 1 for a Throwable.
        k7.a_2 resultObserver = new k7.a_2(
                new CallbackAdapter(new ListResponseHandler(callback, 0), 24),
                new CallbackAdapter(new ListResponseHandler(callback, 1), 25),
                1);

        // Subscription failures other than NullPointerException are rethrown wrapped in one
        try {
            // The subscription is built from the inside out: response transform, then state
            // handler, then completion action, then the result observer. Reordering these changes
            // which stage sees the raw response.
            l7.c_2 observerResult = new l7.c_2(resultObserver, new ActionRunnable(owner, 5));
            try {
                P0.o_2 actionObserver = new P0.o_2(observerResult, new CallbackAdapter(new ProblemStateHandler(owner, 7), 22));
                try {
                    h6.g_2 responseObserver = new h6.g_2(21, actionObserver, new MultiCallback(new ResponseTransform(repository, 16), 5));
                    try {
                        // Every nesting level rethrows a NullPointerException as is and wraps
                        // anything else in one, so callers only ever see a NullPointerException
                        // from subscribing.
                        observeTarget.a(new o7.b(responseObserver, scheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        A0.g_2.G(e);
                        NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    A0.g_2.G(e);
                    NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(e);
                    throw wrapped;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                A0.g_2.G(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw FatalErrors.subscribeFailed(e, "subscribeActual failed", e);
        }

        // The observer is added to the owner's disposables only after subscribing succeeds.
        owner.addDisposable(resultObserver);

        return Unit.INSTANCE;
    }
}
