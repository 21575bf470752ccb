package holders

import androidx.paging.PageKeyedDataSource
import com.weltevik.managetogether.core.models.PeldaNoWorkersResponse

/**
 * The first page of an organization's workers (kind 4): the response's users go to the list, with
 * page 2 as the next key and no page before it. [source] is the data source that asked.
 */
class InitialPageCallback(
    val kind: Int,
    val source: PageKeyedDataSource<Int, Any>,
    val callback: PageKeyedDataSource.LoadInitialCallback<Int, Any>,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val users = (response as PeldaNoWorkersResponse).users
        callback.onResult(users, null, 2)
    }
}
