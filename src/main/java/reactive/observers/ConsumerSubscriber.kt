/*
 * Subscribes one Consumer to an Observable and is also that subscription's Disposable, keeping the
 * upstream Disposable in itself as an AtomicReference. If the consumer throws, the upstream is
 * disposed and the error goes to onError. Every error is reported to RxJavaPlugins, and either
 * terminal event marks the reference DISPOSED, so isDisposed turns true.
 */
package reactive.observers

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.atomic.AtomicReference

/** Hands every event of a stream to [onNext] and is the Disposable the view model keeps (Observable.subscribe(onNext)). */
class ConsumerSubscriber(private val onNext: Consumer<Any>) : AtomicReference<Disposable>(), Observer<Any>, Disposable {
    override fun onSubscribe(d: Disposable) {
        // A second upstream is disposed and reported as a protocol error, not stored.
        DisposableHelper.setOnce(this, d)
    }

    override fun onNext(value: Any) {
        try {
            onNext.accept(value)
        } catch (e: Throwable) {
            // Fatal errors such as VirtualMachineError are rethrown rather than delivered.
            Exceptions.throwIfFatal(e)
            get()?.dispose()
            onError(e)
        }
    }

    override fun onError(e: Throwable) {
        lazySet(DisposableHelper.DISPOSED)
        RxJavaPlugins.onError(OnErrorNotImplementedException(e))
    }

    override fun onComplete() {
        lazySet(DisposableHelper.DISPOSED)
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    /**
     * True after dispose, onError or onComplete.
     */
    override fun isDisposed(): Boolean = get() === DisposableHelper.DISPOSED
}
