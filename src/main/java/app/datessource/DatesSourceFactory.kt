package app.datessource

import androidx.paging.DataSource
import app.dates.DatesViewModel
import app.ideas.IdeaPagingDataSource

/** The paged source of the dates screen: the project's ideas page by page (IdeaPagingDataSource). */
class DatesSourceFactory(val viewModel: DatesViewModel) : DataSource.Factory<Int, Any>() {

    override fun create(): DataSource<Int, Any> = IdeaPagingDataSource(viewModel)
}
