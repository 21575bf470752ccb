/*
 * Moves a Single's result onto the given scheduler's thread. The signal is stored in a field, and
 * this object itself is scheduled as the Runnable, so run() delivers whichever signal was stored.
 * The held Disposable starts as the upstream subscription and is then replaced by the scheduled
 * task, so dispose() cancels whichever one is current.
 */
package app.rx.subscribers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands the value or the error to the observer on the given scheduler (what Single.observeOn
 * builds), so the callbacks run on the main thread.
 */
public final class ObservableSubscriber extends AtomicReference<Disposable> implements SingleObserver<Object>, Disposable, Runnable {
    public final SingleObserver downstream;
    public final Scheduler scheduler;
    private Object value;
    /**
     * A non-null error wins in run(); with no error, the stored value goes out as a success, even
     * when it is null.
     */
    private Throwable error;

    public ObservableSubscriber(SingleObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce refuses a second subscription, and the observer is not told of it again.
        if (DisposableHelper.setOnce(this, d)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void run() {
        if (error != null) {
            downstream.onError(error);
        } else {
            downstream.onSuccess(value);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
