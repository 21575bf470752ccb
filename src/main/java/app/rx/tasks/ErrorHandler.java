/*
 * Kotlin Function1 whose index picks what it does with the one value it gets: log a Throwable,
 * rerun an ActionTask on the rating view model once connected, publish a bus event with a response
 * status, or show loading. Each branch returns Unit.
 */
package app.rx.tasks;

import app.ui.BusEvent;
import app.ui.SingletonHolderM;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.functions.Function0;

import com.weltevik.managetogether.core.models.ProblemResponse;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class ErrorHandler implements Function1 {
    public final int index;
    public final RatingViewModel viewModel;

    public ErrorHandler(RatingViewModel ratingViewModel, int i) {
        this.index = i;
        this.viewModel = ratingViewModel;
    }

    /** Error callback of a request whose failure is only logged; i names the request. */
    public ErrorHandler(int i) {
        this(null, i);
    }

    @Override
    public final Object invoke(Object obj) {
        switch(this.index) {
            // These indices only log the Throwable and never read viewModel, so they are the ones
            // that work with the single-argument constructor, where viewModel is null.
            case 19:
            case 24:
            case 25:
            case 26:
                Timber.e((Throwable) obj);
                break;
            case 0:
                SingletonHolderM singletonHolderM = (SingletonHolderM) obj;
                RatingViewModel ratingViewModel1 = this.viewModel;
                ratingViewModel1.runIfConnected(ratingViewModel1.context, (Function0) new ActionTask(1, ratingViewModel1, (Object) null));
                break;
            // The bus event is published before the ActionTask is queued, and the task gets a Pair
            // of the response's status flag and status text.
            case 2:

                ProblemResponse problemResponse = (ProblemResponse) obj;
                RatingViewModel ratingViewModel3 = this.viewModel;
                ratingViewModel3.rxBus.publish(BusEvent.INSTANCE);

                ratingViewModel3.runIfConnected(ratingViewModel3.context, (Function0) new ActionTask(1, ratingViewModel3, new Pair(problemResponse.isStatusOk(), problemResponse.getStatus_text())));
                break;
            // Every other index, such as 1 and 3 used by SubscribeAction and SubscriptionAction,
            // receives a Disposable, ignores it, and shows loading.
            default:
                Disposable disposable = (Disposable) obj;
                RatingViewModel ratingViewModel = this.viewModel;
                ratingViewModel.showLoading();
                break;
        }

        return Unit.INSTANCE;
    }
}
