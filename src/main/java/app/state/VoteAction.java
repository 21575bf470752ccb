/*
 * Kotlin Function0 that submits a vote for a QuestionViewModel. invoke builds the sendVote Single
 * from the model's networkRepository and sets loading to true on subscription through
 * StateConsumer. When the call ends it sets loading back to false through ResetStateRunnable,
 * passes a successful response to VoteResponseHandler along with value, and logs errors with
 * Timber. The resulting Disposable is registered with the model, and the two modes differ only in
 * the mode numbers passed to these helpers.
 */
package app.state;

import com.weltevik.managetogether.core.models.BasicResponse;
import com.weltevik.managetogether.core.models.VoteData;
import com.weltevik.managetogether.core.models.VoteRequest;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public final class VoteAction implements Function0<Object> {
    public final int mode;
    public final QuestionViewModel viewModel;
    public final VoteRequest request;
    public final int value;


    public VoteAction(QuestionViewModel viewModel, VoteRequest request, int value, int mode) {

        this.mode = mode;
        this.viewModel = viewModel;
        this.request = request;
        this.value = value;
    }


    @Override
    public final Object invoke() {

        switch (mode) {
            case 0: {
                QuestionViewModel model = this.viewModel;
                Single<BasicResponse<VoteData, Void>> source = model.networkRepository.sendVote(request);
                StateConsumer onSubscribe = new StateConsumer(model, 1);
                ResetStateRunnable onFinish = new ResetStateRunnable(model, 0);
                // value travels with the mode to VoteResponseHandler, which receives each
                // successful response.
                VoteResponseHandler resultHandler = new VoteResponseHandler(model, value, 0);
                // subscribe: the subscribe consumer runs before any result arrives; loading ends either way
                Disposable observer = source.doOnSubscribe(onSubscribe::invoke).doFinally(onFinish)
                        .subscribe(resultHandler::invoke, Timber::e);
                model.addDisposable(observer);
                break;
            }
            default: {
                QuestionViewModel model = this.viewModel;
                Single<BasicResponse<VoteData, Void>> source = model.networkRepository.sendVote(request);
                // In this branch the subscribe consumer gets mode 0 and the finish action mode 1,
                // the reverse of the first branch, while the response handler gets mode 1.
                StateConsumer onSubscribe = new StateConsumer(model, 0);
                ResetStateRunnable onFinish = new ResetStateRunnable(model, 1);
                VoteResponseHandler resultHandler = new VoteResponseHandler(model, value, 1);
                // subscribe: the subscribe consumer runs before any result arrives; loading ends either way
                Disposable observer = source.doOnSubscribe(onSubscribe::invoke).doFinally(onFinish)
                        .subscribe(resultHandler::invoke, Timber::e);
                model.addDisposable(observer);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
