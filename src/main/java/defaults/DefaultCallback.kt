package defaults

import timber.log.Timber

/** Error consumer of the settings requests: logs the Throwable. */
class DefaultCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) = Timber.e(error as Throwable)
}
