package app.transportcardpaging

import androidx.paging.DataSource
import app.garlanor.GarlaNorPagingViewModel
import com.weltevik.managetogether.core.models.TransportTravelCardServices
import transport2.ServiceDataSource

/**
 * Makes a fresh services data source for each (re)load of the card's travel-card list.
 */
class RecordDataSourceFactory(private val viewModel: GarlaNorPagingViewModel) : DataSource.Factory<Int, TransportTravelCardServices>() {
    override fun create(): DataSource<Int, TransportTravelCardServices> = ServiceDataSource(viewModel)
}
