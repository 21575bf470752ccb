package map

import com.weltevik.managetogether.core.models.BasicResponse
import timber.log.Timber

/**
 * Kind 1 logs a failed map request; any other kind is a map step handing on a response's data.
 */
class MapLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 1) {
            Timber.e(value as Throwable)
            return Unit
        }
        return (value as BasicResponse<*, *>).data
    }
}
