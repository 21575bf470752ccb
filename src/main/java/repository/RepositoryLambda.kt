package repository

import com.weltevik.managetogether.core.models.BasicResponse

/**
 * Unwraps a server response: the map step hands on its data.
 */
class RepositoryLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as BasicResponse<*, *>).data
}
