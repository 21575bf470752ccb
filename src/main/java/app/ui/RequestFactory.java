package app.ui;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Builds two-stage chains (filter by class, then cast) that all share one PublishSubject cache.
 */
public final class RequestFactory {

    public final PublishSubject<Object> cache = PublishSubject.create();

    // 指定クラス用のストリームを組み立てる
    public final <T> Observable<T> forClass(final Class<T> clazz) {
        PublishSubject<Object> cache = this.cache;
        // Stage 0 reads from the shared cache and stage 1 wraps stage 0, both for the same class.
        Observable<Object> firstStream = cache.filter(clazz::isInstance);
        return firstStream.map(clazz::cast);
    }

    public final void publish(final Object event) {
        cache.onNext(event);
    }
}
