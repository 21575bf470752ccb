package observers

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver
import timber.log.Timber

/** An event-bus subscription that hands every event to [onNext]; errors are logged. */
class ConsumerObserver(private val onNext: Consumer<in Any>) : DisposableObserver<Any>() {
    override fun onNext(t: Any) = onNext.accept(t)
    override fun onError(e: Throwable) = Timber.e(e)
    override fun onComplete() {}
}
