/*
 * Sends the device position and the problem's theme to getFormClusters and routes the reply to the
 * owner view model. The Single runs on the io scheduler and is observed on the main thread. A
 * CallbackPair sends success to ProblemStateHandler kind 3 and errors to MapObjectHandler 12.
 * ActionRunnable kind 3 is chained after it to call onRequestFinished, and the pair is added to
 * the owner's disposables so it shares the owner's lifetime.
 */
package app.problem;

import app.api.MobileApi;
import com.weltevik.managetogether.core.models.ObjectDataMap;
import com.weltevik.managetogether.core.models.Problem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import mapobjects.MapObjectHandler;
import app.repository.AppRepository;
import app.vote.CallbackAdapter;

public final class ProblemSubmitter implements Function0 {
    
    public final ProblemFormViewModel owner;
    public final Problem problem;
    public final double latitude, longitude, altitude, accuracy;
    public final int mode;
    public final Integer profileId;

    public ProblemSubmitter(ProblemFormViewModel owner, double latitude, double longitude, double altitude, double accuracy, int mode, Integer profileId, Problem problem) {
        this.owner = owner;
        this.problem = problem;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.mode = mode;
        this.profileId = profileId;
    }

    @Override
    public final Object invoke() {
        AppRepository repository = owner.networkRepository;

        Integer themeId = problem.getThemeId();
        // The flag is inverted: a theme value of 0 sends 1, and any other value, for example 1 or
        // 2, sends 0.
        int themeWithoutObject = problem.getThemeWithoutObject() == 0 ? 1 : 0;

        MobileApi api = repository.getApiService();
        // ObjectDataMap takes longitude before latitude and accuracy before altitude, not the
        // order this class's constructor uses, so keep the arguments in this order when editing.
        io.reactivex.rxjava3.core.Single single = api.getFormClusters(new ObjectDataMap(longitude, latitude, accuracy, altitude, themeId, themeWithoutObject, mode, new ObjectDataMap.DbParams(profileId)), repository.getPrefRepository().getToken(), AppRepository.deviceName());

        io.reactivex.rxjava3.core.Single subscribeOnResult = single.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());

        io.reactivex.rxjava3.core.Scheduler observeOnResult = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();

        app.rx.CallbackPair observer = new app.rx.CallbackPair(
                new CallbackAdapter(new ProblemStateHandler(owner, 3), 17),
                new CallbackAdapter(new MapObjectHandler(12), 18),
                1
        );

        // Subscription failures other than NullPointerException are rethrown wrapped in one
        try {
            // The chain is shorter than AddressLoader's: the subscriber feeds actionResult
            // directly, with no error-handling or state observer in between.
            app.rx.operators.ChainedOperator actionResult = new app.rx.operators.ChainedOperator(observer, new ActionRunnable(owner, 3));
            try {
                subscribeOnResult.subscribe(new app.rx.subscribers.ObservableSubscriber(actionResult, observeOnResult));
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

        // Registered only after subscribe returns, so a failed subscription adds nothing to the
        // owner.
        owner.addDisposable(observer);

        return Unit.INSTANCE;
    }
}
