package app.calvador

import androidx.paging.DataSource

/** The pages of the visited events, from EventsPageDataSource. */
class ClickAction(private val viewModel: EventsViewModel) : DataSource.Factory<Int, Any>() {
    override fun create(): DataSource<Int, Any> = EventsPageDataSource(viewModel)
}
