package reactive.schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scheduler the requests run on. */
object BackgroundSchedulers {
    val io: Scheduler get() = Schedulers.io()
}

/** Runs the request on [scheduler] (Single.subscribeOn). */
fun <T : Any> Single<T>.runOn(scheduler: Scheduler): Single<T> = subscribeOn(scheduler)
