package app.logging

import android.util.Log
import app.log.LogLevel
import base.AppScreen

class AndroidLogger(val level: Int) : AppScreen() {
    override fun log(level: LogLevel, msg: String) {
        // Only level 0 writes to logcat. Any other level value prints every message to stderr.
        when (this.level) {
            // Messages whose level is below minLevel are dropped. NONE is logged as an error.
            0 -> if (minLevel <= level) {
                when (level) {
                    LogLevel.DEBUG -> Log.d(TAG, msg)
                    LogLevel.INFO -> Log.i(TAG, msg)
                    LogLevel.ERROR -> Log.e(TAG, msg)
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
