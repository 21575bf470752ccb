/*
 * Logging facade whose behaviour depends on kind. Kind 1 forwards every call to each logger in
 * ErrorLogger.loggers. Other kinds route debug, error, throwable and warn calls through log, which
 * filters by priority and builds a message string.
 */
package app.ui

import android.util.Log
import logging.ErrorLogger
import java.io.PrintWriter
import java.io.StringWriter

class Logger2(private val kind: Int) {
    private val tag = ThreadLocal<String>()

    fun debug(message: String?, vararg formatArgs: Any?) {
        when (kind) {
            1 -> for (logger in ErrorLogger.loggers) logger.debug(message, *formatArgs)
            else -> log(Log.DEBUG, null, message, *formatArgs)
        }
    }

    fun error(message: String?, vararg formatArgs: Any?) {
        when (kind) {
            1 -> for (logger in ErrorLogger.loggers) logger.error(message, *formatArgs)
            else -> log(Log.ERROR, null, message, *formatArgs)
        }
    }

    fun logThrowable(throwable: Throwable?) {
        when (kind) {
            1 -> for (logger in ErrorLogger.loggers) logger.logThrowable(throwable)
            else -> log(Log.ERROR, throwable, null)
        }
    }

    fun log(priority: Int, throwable: Throwable?, message: String?, vararg formatArgs: Any?) {
        val currentTag = tag.get()
        if (currentTag != null) {
            tag.remove()
        }
        val loggable = when (kind) {
            // Kind 0 keeps INFO and above, so a debug call (priority 3) is dropped while an error
            // call (6) passes. Other kinds keep everything.
            0 -> priority >= Log.INFO
            else -> true
        }
        if (loggable) {
            // Format arguments are applied only when present, and a throwable's stack trace is
            // appended after a newline.
            val messageString = if (!message.isNullOrEmpty()) {
                val msg = if (formatArgs.isNotEmpty()) String.format(message, *formatArgs) else message
                if (throwable != null) {
                    val sw = StringWriter(256)
                    val pw = PrintWriter(sw, false)
                    throwable.printStackTrace(pw)
                    pw.flush()
                    "$msg\n${sw.toString()}"
                } else {
                    msg
                }
            } else {
                // With neither a message nor a throwable there is nothing to log, so the call ends
                // here.
                if (throwable == null) return
                val sw = StringWriter(256)
                val pw = PrintWriter(sw, false)
                throwable.printStackTrace(pw)
                pw.flush()
                sw.toString()
            }
            when (kind) {
                // kind 1 hands the call on to its loggers; the other kinds discard the prepared message
                1 -> for (logger in ErrorLogger.loggers) logger.log(priority, throwable, message, *formatArgs)
                else -> Unit
            }
        }
    }

    /**
     * Other kinds log a fixed warning. It has no format specifiers, so String.format leaves it
     * unchanged whatever arguments are passed.
     */
    fun warn(vararg formatArgs: Any?) {
        when (kind) {
            1 -> for (logger in ErrorLogger.loggers) logger.warn(*formatArgs)
            else -> log(Log.WARN, null, "Multiple observers registered but only one will be notified of changes.", *formatArgs)
        }
    }
}
