/*
 * Sends Koin log messages to Android's Log under the "[Koin]" tag, at the priority that matches
 * their level, but only when kind is 0 and the level is at or above the logger's own threshold;
 * any other kind prints the message to standard error instead.
 */
package app.logging

import android.util.Log
import org.koin.core.logger.Level as LogLevel
import org.koin.core.logger.Logger
import org.koin.core.logger.MESSAGE

class AndroidLogger(val kind: Int) : Logger() {
    override fun display(level: LogLevel, msg: MESSAGE) {
        when (this.kind) {
            0 -> if (this.level <= level) {
                when (level) {
                    LogLevel.DEBUG -> Log.d(TAG, msg)
                    LogLevel.INFO -> Log.i(TAG, msg)
                    LogLevel.WARNING -> Log.w(TAG, msg)
                    LogLevel.ERROR -> Log.e(TAG, msg)
                    // NONE has no log priority of its own, so it is written as an error.
                    LogLevel.NONE -> Log.e(TAG, msg)
                }
            }
            else -> System.err.println("should not see this - $level - $msg")
        }
    }

    companion object {
        private const val TAG = "[Koin]"
    }
}
