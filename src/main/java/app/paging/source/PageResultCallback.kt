package app.paging.source

import androidx.paging.PageKeyedDataSource

import com.weltevik.managetogether.core.models.PersonalQrListResponse
import com.weltevik.managetogether.core.models.PeldaNoWorkersResponse
import com.weltevik.managetogether.core.models.ShopOrdersResponse

/**
 * Passes a loaded page to the paging callback with the next page key
 */
class PageResultCallback<T : Any>(
    val callback: PageKeyedDataSource.LoadCallback<Int, T>,
    val key: Int,
    val kind: Int,
) : (Any?) -> Unit {

    /** The idea pages' form (IdeaPagingDataSource): a plain list, handed on with [nextPage]. */
    constructor(loadCallback: PageKeyedDataSource.LoadCallback<Int, T>, nextPage: Int) : this(loadCallback, nextPage, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        val data = when(kind) {
            // Kinds 2 and 17 unwrap PersonalQrListResponse, 5 unwraps ShopOrdersResponse, any kind
            // above 19 unwraps PeldaNoWorkersResponse; the rest must already be a list.
            0 -> it as List<T>
            1 -> it as List<T>
            2 -> (it as PersonalQrListResponse).qrs
            3 -> it as List<T>
            4 -> it as List<T>
            // A null orders list returns without calling onResult, so that page never completes.
            5 -> (it as ShopOrdersResponse).orders ?: return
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
            17 -> (it as PersonalQrListResponse).qrs
            18 -> it as List<T>
            19 -> it as List<T>
            else -> (it as PeldaNoWorkersResponse).users
        }
        // key is passed as the next page key; the data source sets it to the requested key plus
        // one.
        callback.onResult(data as List<T>, key)
    }
}
