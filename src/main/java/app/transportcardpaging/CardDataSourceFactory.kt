package app.transportcardpaging

import androidx.paging.DataSource
import app.garlanor.GarlaNorPagingViewModel
import com.weltevik.managetogether.core.models.GarlaNorTrip
import transport2.TripDataSource

/**
 * Makes a fresh trips data source for each (re)load of the card's trip list.
 */
class CardDataSourceFactory(private val viewModel: GarlaNorPagingViewModel) : DataSource.Factory<Int, GarlaNorTrip>() {
    override fun create(): DataSource<Int, GarlaNorTrip> = TripDataSource(viewModel)
}
