package reactive.main

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The scheduler of the main thread, where the requests' results are handled. */
object MainThreadScheduler {
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}
