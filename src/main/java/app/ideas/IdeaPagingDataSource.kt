/*
 * Pages items by integer page number and hands every load to DatesViewModel.loadPage, along with a
 * callback wrapper that reports the results to the paging library.
 */
package app.ideas

import androidx.paging.PageKeyedDataSource
import app.dates.DatesViewModel
import timber.log.Timber
import app.paging.source.InitialPageResultCallback
import app.paging.source.PageResultCallback

class IdeaPagingDataSource(private val ideaViewModel: DatesViewModel) : PageKeyedDataSource<Int, Any>() {

	override fun loadAfter(
		params: PageKeyedDataSource.LoadParams<Int>,
		callback: PageKeyedDataSource.LoadCallback<Int, Any>
	) {
		// For key 3, page 3 is requested and 4 is passed on as the next key.
		val position = params.key
		Timber.d("Loading from position: %d", position)

		ideaViewModel.loadPage(
			position = position,
			isRefresh = false,
			localLoadCallback = PageResultCallback(
				loadCallback = callback,
				nextPage = position + 1
			)
		)
	}

	/**
	 * Only logs and never calls the callback, so no page before the first one is ever loaded.
	 */
	override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, Any>) {
		Timber.d("Loading loadBefore")
	}

	override fun loadInitial(
		params: LoadInitialParams<Int>,
		callback: LoadInitialCallback<Int, Any>
	) {
		Timber.d("Loading loadInitial")
		// The first load always asks for page 1 and marks it as a refresh.
		ideaViewModel.loadPage(
			position = 1,
			isRefresh = true,
			localLoadCallback = InitialPageResultCallback(
				loadInitialCallback = callback
			)
		)
	}

}
