package logging

import app.logging.ErrorLogger

/** The error step of a request: the failure goes to the app's error log; [kind] names the request. */
class ErrorLoggers(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        ErrorLogger.log(error as Throwable?)
    }
}
