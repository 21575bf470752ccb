package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The schedulers the requests run on: io for the request, main for its result. */
object Schedulers {
    fun io(): Scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()

    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
