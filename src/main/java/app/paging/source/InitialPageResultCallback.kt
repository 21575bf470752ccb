/*
 * Acts as the (Any?) -> Unit result handler that a loader calls, and forwards the first page to
 * PageKeyedDataSource's initial callback. The kind sets how the raw result is unwrapped and which
 * next key is reported.
 */
package app.paging.source

import androidx.paging.PageKeyedDataSource

import com.weltevik.managetogether.core.models.ShopOrdersResponse

/**
 * Process init request
 */
class InitialPageResultCallback<T : Any>(
        val callback: PageKeyedDataSource.LoadInitialCallback<Int, T>,
        val kind: Int,
) : (Any?) -> Unit {

    /** The idea pages' form (IdeaPagingDataSource): a plain list. */
    constructor(loadInitialCallback: PageKeyedDataSource.LoadInitialCallback<Int, T>) : this(loadInitialCallback, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        val data = when(kind) {
            0 -> it as List<T>
            1 -> it as List<T>
            2 -> it as List<T>
            3 -> it as List<T>
            // Kind 4 unwraps a ShopOrdersResponse, and if its orders are null it returns without
            // calling the callback.
            4 -> (it as ShopOrdersResponse).orders ?: return
            5 -> it as List<T>
            6 -> it as List<T>
            7 -> it as List<T>
            8 -> it as List<T>
            9 -> it as List<T>
            10 -> it as List<T>
            11 -> it as List<T>
            12 -> it as List<T>
            13 -> it as List<T>
            14 -> it as List<T>
            15 -> it as List<T>
            16 -> it as List<T>
            else -> it as List<T>
        }
        // No previous key is given. The next key is 10 for kind 9 or for any kind outside 0..16,
        // such as 20, and 2 for every other kind.
        callback.onResult(data as List<T>, null, if(kind == 9 || kind !in 0..16) 10 else 2)
    }
}
