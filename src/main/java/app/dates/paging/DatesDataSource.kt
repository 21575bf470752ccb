/*
 * Supplies GaldaviaQr items to a paged list page by page, fetching each page through the view
 * model's loadItems and handing the results back through callback wrappers. The first page is
 * always page 1 and passes true as the loading flag; later pages use the key Paging hands to
 * loadAfter and pass false, and nothing is ever loaded before the first page.
 */
package app.dates.paging

import androidx.paging.PageKeyedDataSource
import com.weltevik.managetogether.core.models.GaldaviaQr
import app.paging.source.PageResultCallback
import app.photos.DismissHandler
import app.pelnolor.GaldaviaViewModel
import app.repository.AppRepository
import app.ui.RequestFactory
import timber.log.Timber

class DatesDataSource(
    networkRepository: AppRepository, val peldaNoViewModel: GaldaviaViewModel, val rxBus: RequestFactory
) : PageKeyedDataSource<Int, GaldaviaQr>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, GaldaviaQr>) {
        Timber.d("Loading init")
        peldaNoViewModel.loadItems(1, true,
            DismissHandler(28, this, callback)
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, GaldaviaQr>
    ) {
        // Ignored, data only loaded in one direction
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, GaldaviaQr>) {
        val page: Int = params.key
        Timber.d("Loading from position: %d", page)

        // For a key of 3, page 3 is requested and PageResultCallback receives 4 along with
        // Paging's callback.
        peldaNoViewModel.loadItems(page, false,
            PageResultCallback(callback, page + 1, 2)
    )
    }
}
