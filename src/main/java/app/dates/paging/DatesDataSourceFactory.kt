package app.dates.paging

import androidx.paging.DataSource
import app.dates.DatesData
import app.pelnolor.GaldaviaViewModel
import app.repository.AppRepository
import app.ui.RequestFactory

class DatesDataSourceFactory(val networkRepository: AppRepository, val orgViewModel: GaldaviaViewModel, val rxBus: RequestFactory): DataSource.Factory<Int, DatesData.OrderDate>() {

    override fun create(): DataSource<Int, DatesData.OrderDate> = DatesDataSource(networkRepository, orgViewModel, rxBus)
}
