package app.ui;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The app's event bus: events published go to every stream of their class (ofType), all sharing
 * one PublishSubject cache.
 */
public final class RequestFactory {

    public final PublishSubject<Object> cache = PublishSubject.create();
    /** The same subject under the name the Java callers read (OrganizationResponseHandler). */
    public final PublishSubject<Object> subject = cache;

    // 指定クラス用のストリームを組み立てる
    public final <T> Observable<T> forClass(final Class<T> clazz) {
        // ofType is the filter by class followed by the cast to it, both for the same class.
        return cache.ofType(clazz);
    }

    /** The events of one class as a Flowable that keeps only the latest event when the consumer lags. */
    public final <T> io.reactivex.rxjava3.core.Flowable<T> asFlowable(final Class<T> clazz) {
        return forClass(clazz).toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST);
    }

    /** The subject every event goes through (the paging sources publish on it). */
    public final PublishSubject<Object> getEvents() {
        return cache;
    }

    public final PublishSubject<Object> getSubject() {
        return cache;
    }

    public final void publish(final Object event) {
        cache.onNext(event);
    }
}
