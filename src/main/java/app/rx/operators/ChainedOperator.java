/*
 * Wraps a Single observer so that one final action runs after the request ends in any way. At
 * subscribe it hands itself, not the upstream Disposable, to the observer below. A dispose from
 * below therefore passes through dispose() and also triggers the action. Success and error are
 * forwarded first, and the action runs after them.
 */
package app.rx.operators;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Passes everything on to the observer and runs the action once afterwards, whether the request
 * succeeded, failed or was disposed (what Single.doFinally builds).
 */
public final class ChainedOperator implements SingleObserver<Object>, Disposable {
    public final SingleObserver downstream;
    public final Action onFinally;
    /**
     * The compare-and-set on this flag lets only the first of success, error or dispose run the
     * action; a dispose after success, for example, runs nothing more.
     */
    private final AtomicBoolean done = new AtomicBoolean();
    private Disposable upstream;

    public ChainedOperator(SingleObserver downstream, Action onFinally) {
        this.downstream = downstream;
        this.onFinally = onFinally;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        downstream.onSubscribe(this);
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onSuccess(value);
        runFinally();
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
        runFinally();
    }

    @Override
    public void dispose() {
        upstream.dispose();
        runFinally();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    private void runFinally() {
        if (done.compareAndSet(false, true)) {
            try {
                onFinally.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }
}
