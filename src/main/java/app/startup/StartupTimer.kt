package app.startup

import android.os.SystemClock
import timber.log.Timber

/**
 * Whatever times the app's start: ServiceResolver kind 21 logs the time so far, ScopedResolver
 * kind 20 submits the names of the steps done.
 */
interface StartupTimer {
    val timer: Timer

    /** Counts from its creation; the submitted steps are kept in order. */
    class Timer {
        private val startedAt = SystemClock.elapsedRealtime()
        val steps = mutableListOf<String>()

        fun logStartupTime() {
            Timber.d("Startup took %d ms (%s)", SystemClock.elapsedRealtime() - startedAt, steps.joinToString())
        }
    }
}
