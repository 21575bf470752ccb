/*
 * Runs a consumer on the subscription before passing it down the chain. If the consumer throws,
 * the upstream is disposed, the observer gets the error through an empty Disposable, and later
 * signals are dropped.
 */
package app.rx.subscribers;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

/**
 * Calls the consumer with the subscription before the observer gets it (what Single.doOnSubscribe
 * builds); a consumer that throws disposes the request and reports the error instead.
 */
public final class ObserverWrapper implements SingleObserver<Object> {
    public final SingleObserver downstream;
    public final Consumer onSubscribe;
    /**
     * Set only when the subscribe consumer failed; it keeps a late success or error from reaching
     * an observer that already got the failure.
     */
    private boolean done;

    public ObserverWrapper(SingleObserver downstream, Consumer onSubscribe) {
        this.downstream = downstream;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable d) {
        try {
            onSubscribe.accept(d);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            done = true;
            d.dispose();
            EmptyDisposable.error(e, downstream);
            return;
        }
        // This point is reached only when the consumer returned normally.
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        if (!done) {
            downstream.onSuccess(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!done) {
            downstream.onError(error);
        }
    }
}
