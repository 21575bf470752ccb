package app.state;

import app.adapters.ConsumerAdapter;
import app.functions.Producer;
import app.lambdas.IndexedLambda;
import app.observers.CallbackPair;
import app.operators.ChainedOperator;
import app.registry.DefinitionRegistry;
import app.results.NoResult;
import app.sources.RequestSource;
import app.tasks.ObserverWrapper;

import com.weltevik.managetogether.core.models.VoteRequest;

/**
 * Sends a vote request and wires loading state and result callbacks; mode selects which callback
 * variants are used.
 */
public final class VoteAction implements Producer {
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

        // Both branches follow the same pipeline and differ only in mode numbers passed to the
        // helpers.
        switch (mode) {
            case 0: {
                QuestionViewModel model = this.viewModel;
                RequestSource source = model.networkRepository.vote(request);
                // On subscribe the model switches to loading true.
                StateConsumer onSubscribe = new StateConsumer(model, 1);
                ConsumerAdapter subscribeConsumer = new ConsumerAdapter(onSubscribe, 8);
                // Runs after the call finishes, returning loading to false whether it succeeded or
                // failed.
                ResetStateRunnable onFinish = new ResetStateRunnable(model, 0);
                // Receives the vote result together with the value this action was built with.
                VoteResultHandler resultHandler = new VoteResultHandler(model, value, 0);
                ConsumerAdapter successConsumer = new ConsumerAdapter(resultHandler, 9);
                IndexedLambda errorLambda = new IndexedLambda(28);
                ConsumerAdapter errorConsumer = new ConsumerAdapter(errorLambda, 10);
                CallbackPair observer = new CallbackPair(successConsumer, errorConsumer, 1);
                // subscribe; unexpected failures are reported as NullPointerException
                try {
                    ChainedOperator chained = new ChainedOperator(observer, onFinish);
                    try {
                        // Subscribing starts the request; the subscribe consumer runs before any
                        // result arrives.
                        source.subscribeActual(new ObserverWrapper(chained, subscribeConsumer));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        // Fatal errors propagate unchanged; others are wrapped with the original
                        // as cause.
                        DefinitionRegistry.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // A throwable that escapes the inner handler is rethrown through the library
                    // helper with the same message.
                    throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
                }
                // Registered so clearing the model disposes the in-flight request.
                model.addDisposable(observer);
                break;
            }
            default: {
                QuestionViewModel model = this.viewModel;
                RequestSource source = model.networkRepository.vote(request);
                StateConsumer onSubscribe = new StateConsumer(model, 0);
                ConsumerAdapter subscribeConsumer = new ConsumerAdapter(onSubscribe, 11);
                ResetStateRunnable onFinish = new ResetStateRunnable(model, 1);
                VoteResultHandler resultHandler = new VoteResultHandler(model, value, 1);
                ConsumerAdapter successConsumer = new ConsumerAdapter(resultHandler, 12);
                IndexedLambda errorLambda = new IndexedLambda(29);
                ConsumerAdapter errorConsumer = new ConsumerAdapter(errorLambda, 13);
                CallbackPair observer = new CallbackPair(successConsumer, errorConsumer, 1);
                // subscribe; unexpected failures are reported as NullPointerException
                try {
                    ChainedOperator chained = new ChainedOperator(observer, onFinish);
                    try {
                        source.subscribeActual(new ObserverWrapper(chained, subscribeConsumer));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        DefinitionRegistry.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e);
                }
                model.addDisposable(observer);
                break;
            }
        }
        // Always returns the no-result marker; the vote outcome goes to the callbacks.
        return NoResult.INSTANCE;
    }
}
