/*
 * Builds a new DatesDataSource from the same repository, view model and bus each time Paging asks,
 * as it does after the previous source is invalidated.
 */
package app.dates.paging

import androidx.paging.DataSource
import com.weltevik.managetogether.core.models.GaldaviaQr
import app.pelnolor.GaldaviaViewModel
import app.repository.AppRepository
import app.ui.RequestFactory

class DatesDataSourceFactory(val networkRepository: AppRepository, val orgViewModel: GaldaviaViewModel, val rxBus: RequestFactory): DataSource.Factory<Int, GaldaviaQr>() {

    override fun create(): DataSource<Int, GaldaviaQr> = DatesDataSource(networkRepository, orgViewModel, rxBus)
}
