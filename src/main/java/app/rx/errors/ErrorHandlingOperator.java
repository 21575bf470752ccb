package app.rx.errors;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the value with the function before the observer gets it; a function that throws turns the
 * success into an error (what Single.map builds). Kind 21 is the only kind its callers use.
 */
public final class ErrorHandlingOperator implements SingleObserver<Object> {
    public final int kind;
    public final SingleObserver downstream;
    public final Function mapper;

    public ErrorHandlingOperator(int kind, SingleObserver downstream, Function mapper) {
        this.kind = kind;
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        Object mapped;
        try {
            mapped = mapper.apply(value);
            if (mapped == null) {
                throw new NullPointerException("The mapper function returned a null value.");
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            onError(e);
            return;
        }
        downstream.onSuccess(mapped);
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }
}
