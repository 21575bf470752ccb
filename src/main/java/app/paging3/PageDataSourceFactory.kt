/*
 * Creates a fresh PageDataSource on each create call. The view model must be non-null by then.
 */
package app.paging3

import androidx.paging.DataSource
import app.ui.RequestFactory
import app.peldano.PaymentController

class PageDataSourceFactory(internal val viewModel: PaymentController?, internal val rxBus:RequestFactory) : DataSource.Factory<Int, Any>() {

    override fun create(): PageDataSource {
        return PageDataSource(viewModel!!, rxBus)
    }
}
