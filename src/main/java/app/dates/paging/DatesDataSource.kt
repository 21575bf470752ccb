package app.dates.paging

import androidx.paging.PageKeyedDataSource
import app.dates.DatesData
import app.pelnolor.GaldaviaViewModel
import app.repository.AppRepository
import app.ui.RequestFactory
import timber.log.Timber

class DatesDataSource(
    networkRepository: AppRepository, val peldaNoViewModel: GaldaviaViewModel, val rxBus: RequestFactory
) : PageKeyedDataSource<Int, DatesData.OrderDate>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, DatesData.OrderDate>) {
        Timber.d("Loading init")
        peldaNoViewModel.loadItems(1, true,
            { callback.onResult(it.obj, null, 2) }
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, DatesData.OrderDate>
    ) {
        // Ignored, data only loaded in one direction
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, DatesData.OrderDate>) {
        val page: Int = params.key
        Timber.d("Loading from position: %d", page)

        peldaNoViewModel.loadItems(page, false,
            { callback.onResult(it.obj, page + 1) }
    )
    }
}
