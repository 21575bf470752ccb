package app.repository

import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.OpenDataCategoryResponse
import com.weltevik.managetogether.core.models.OpenDataLegendResponse
import io.reactivex.rxjava3.functions.Function

/** Response mappers of the open-data requests: 2 the category list, 4 the legend entries of all groups. */
class ResponseMappers(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? {
        val data = (response as BasicResponse<*, *>).data
        return when (kind) {
            2 -> (data as OpenDataCategoryResponse).categories
            else -> (data as OpenDataLegendResponse?)?.legend?.flatten() ?: emptyList<Any>()
        }
    }
}

/** A mapping step of a request (Rx map) whose kind comes first; the result must not be null. */
class MapperAdapter(private val kind: Int, private val mapper: (Any?) -> Any?) : Function<Any, Any> {
    override fun apply(value: Any): Any = requireNotNull(mapper(value))
}
