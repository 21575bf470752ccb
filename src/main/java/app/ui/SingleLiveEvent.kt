package app.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscribe.
 *
 * This LiveData only calls the observer if there's an explicit call to setValue().
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent : MutableLiveData<Any?>() {

    /**
     * This is set by every setValue and consumed by the first observer callback that sees it, so
     * each value is delivered at most once.
     */
    private val mPending = AtomicBoolean(false)

    /** The pending flag, for a delivery wrapper that consumes it itself (CallbackDispatcher 5). */
    val pending: AtomicBoolean get() = mPending

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {

        // A second observer can still subscribe, but only one of them gets each value.
        if (hasActiveObservers()) {
            // Logs under the "SingleLiveEvent" tag when another observer is already active
            Timber.tag("SingleLiveEvent")
                .w("Multiple observers registered but only one will be notified of changes.")
        }

        // compareAndSet lets only one wrapped observer win the pending flag for each value.
        super.observe(owner, { t2 ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t2)
            }
        })
    }

    @MainThread
    override fun setValue(t: Any?) {
        mPending.set(true)
        super.setValue(t)
    }
}
