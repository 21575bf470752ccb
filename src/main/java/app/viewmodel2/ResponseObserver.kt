/*
 * Receives one result from an RxJava Single and routes it by tag to a view model, and also acts as
 * the Disposable for its own subscription. Tag 0 puts the response status into an AuthViewModel's
 * statusLiveData. Other tags clear the app's files directory and post a ProblemMessageDialog to a
 * ProblemFormViewModel. On error, tag 1 posts a failure dialog, with a separate message for
 * timeouts, and every other tag only logs.
 */
package app.viewmodel2

import app.problem.ProblemFormViewModel
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.ui.BaseViewModel
import com.weltevik.managetogether.core.models.ProblemMessageDialog
import com.weltevik.managetogether.core.models.ProblemResponse
import com.weltevik.managetogether.core.models.RSAAGBasicResponse
import io.reactivex.rxjava3.exceptions.ProtocolViolationException
import timber.log.Timber
import java.io.File
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference

class ResponseObserver(@JvmField val vm: BaseViewModel, @JvmField val tag: Int) : SingleObserver<Any>, Disposable {

    @JvmField
    val upstream = AtomicReference<Disposable>()

    override fun onSubscribe(d: Disposable) {
        val type = javaClass
        // Only the first subscription is accepted; any later one is disposed and reported
        do {
            if (upstream.compareAndSet(null, d)) {
                return
            }
        } while (upstream.get() == null)
        d.dispose()
        // Nothing is reported if the observer was disposed before subscribing, since DISPOSED
        // already sits in the reference; only a second real Disposable counts as a protocol
        // violation.
        if (upstream.get() !== DisposableHelper.DISPOSED) {
            val name = type.name
            RxJavaPlugins.onError(ProtocolViolationException("It is not allowed to subscribe with a(n) $name multiple times. Please create a fresh instance of $name and subscribe that to the target source instead."))
        }
    }

    override fun dispose() {
        // Swaps in the shared DISPOSED marker and disposes whatever was stored, which isDisposed
        // then detects by identity.
        DisposableHelper.dispose(this.upstream)
    }

    override fun isDisposed(): Boolean = upstream.get() === DisposableHelper.DISPOSED

    override fun onSuccess(t: Any) {
        when (tag) {

            0 -> {
                val response = t as RSAAGBasicResponse
                (vm as AuthViewModel).statusLiveData.setValue(response.status)
            }
            else -> {
                val response = t as ProblemResponse
                val form = vm as ProblemFormViewModel
                // Clears the app's stored files before the result is shown
                File(form.context.filesDir.path).deleteRecursively()
                // The dialog carries the OK flag and status_text, with a null status_text shown as
                // an empty string and no second message.
                form.addressLiveData.value = ProblemMessageDialog(response.isStatusOk, false, response.status_text.orEmpty(), null)
            }
        }
    }

    override fun onError(exception: Throwable) {
        when (tag) {

            1 -> {
                val form = vm as ProblemFormViewModel
                // A timeout gets a title and a message; any other error gets a title only.
                if (exception is SocketTimeoutException) {
                    val title = form.context.getString(2131952637)
                    val message = form.context.getString(2131951693)
                    form.addressLiveData.value = ProblemMessageDialog(false, false, title, message)
                } else {
                    val title = form.context.getString(2131951690)
                    form.addressLiveData.value = ProblemMessageDialog(false, false, title, null)
                }
            }
            else -> Timber.e(exception)
        }
    }
}
