/*
 * Kotlin Function0 that sends a like request for one message from the rating view model and
 * records an analytics event. The request is subscribed on the io scheduler with the main-thread
 * scheduler handed to ObservableSubscriber, and its success goes to a ResponseHandler posting to
 * likeLiveData. The subscription is kept with the view model's disposables, and the event is
 * tracked right after subscribing, without waiting for the response.
 */
package app.rx.tasks;

import app.calendar.dialog.ActionInvoker;
import analytics.AnalyticsReporter;
import app.api.MobileApi;
import app.callbacks.CallbackWrapper;
import kotlin.Pair;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import app.rx.CallbackPair;
import io.reactivex.rxjava3.core.Single;
import app.repository.AppRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.rx.subscribers.ObservableSubscriber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LikeToggleAction implements Function0 {
    public final RatingViewModel viewModel;

    public final int messageId;
    public final boolean liked;
    public final int extra;

    public LikeToggleAction(RatingViewModel ratingViewModel, int i, boolean z, int i2) {
        this.viewModel = ratingViewModel;
        this.messageId = i;
        this.liked = z;
        this.extra = i2;
    }

    @Override
    public final Object invoke() {
        AppRepository repository = this.viewModel.networkRepository;

        int messageId = this.messageId;
        boolean liked = this.liked;
        AnalyticsReporter analyticsReporter = this.viewModel.statisticManager;

        MobileApi apiService = repository.getApiService();
        String token = repository.getPrefRepository().getToken();
        String deviceName = AppRepository.deviceName();
        int extra = this.extra;

        RatingViewModel viewModel = this.viewModel;

        // The same setLike call is made whether liked is true or false; liked only chooses the
        // analytics event below.
        Single task1 = apiService.setLike(messageId, token, deviceName);
        Single singleTask = task1.subscribeOn(Schedulers.io());

        Scheduler mainThread = AndroidSchedulers.mainThread();

        // Index 0 makes ResponseHandler post (TRUE, extra) to likeLiveData, and only when the
        // response status is true.
        Function1 lambda = new ResponseHandler(viewModel, extra, 0);

        CallbackWrapper ex1 = new CallbackWrapper(lambda, 9);

        ActionInvoker strLog = new ActionInvoker(16);

        CallbackWrapper ex2 = new CallbackWrapper(strLog, 10);

        CallbackPair withSubscriber = new CallbackPair(ex1,ex2,1);

        // A NullPointerException passes through unchanged; any other Throwable from subscribing is
        // rethrown as built by FatalErrors.subscribeFailed.
        try {
            singleTask.subscribe(new ObservableSubscriber(withSubscriber, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            throw app.util.FatalErrors.subscribeFailed(t, "subscribeActual failed", t);
        }

        viewModel.addDisposable(withSubscriber);

        // Each of the two events carries the message id under the key message_id.
        if (liked) {
            analyticsReporter.trackEvent(
                    "Поставил лайк",
                    new Pair("message_id", Integer.valueOf(messageId))
            );
        } else {
            analyticsReporter.trackEvent(
                    "Убрал лайк",
                    new Pair("message_id", Integer.valueOf(messageId))
            );
        }
        return Unit.INSTANCE;
    }
}
