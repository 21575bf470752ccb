/*
 * A paging factory that builds a new PageDataSource on each create, using the same repository,
 * view model and bus every time, so each invalidation gets a fresh source.
 */
package paging2

import androidx.paging.DataSource
import app.callbacks.GaldaviaViewModel
import app.repository.AppRepository
import app.ui.RequestFactory

class PageDataSourceFactory(
        private val networkRepository: AppRepository,
        private val viewModel: GaldaviaViewModel,
        private val rxBus: RequestFactory): DataSource.Factory<Int, Any>() {
    override fun create(): DataSource<Int, Any> = PageDataSource(networkRepository, viewModel, rxBus)
}
