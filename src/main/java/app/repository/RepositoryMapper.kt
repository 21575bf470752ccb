package app.repository

import com.weltevik.managetogether.core.models.BasicResponse
import io.reactivex.rxjava3.functions.Function

/** Takes a response's data out of it ([kind] names the request; 6: the eco actions page). */
class RepositoryMapper(private val kind: Int) : Function<BasicResponse<*, *>, Any> {
    override fun apply(response: BasicResponse<*, *>): Any = response.data as Any
}
