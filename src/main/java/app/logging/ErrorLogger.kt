package app.logging

import app.ui.Logger2
import timber.log.Timber

/**
 * The app's error log: [log] writes a throwable as an error through Timber (App plants its
 * DebugTree); [loggers] are the extra loggers a forwarding Logger2 (kind 1) hands every call to.
 */
object ErrorLogger {

    @JvmField
    val loggers: MutableList<Logger2> = ArrayList()

    @JvmStatic
    fun log(error: Throwable?) {
        Timber.e(error)
    }
}
