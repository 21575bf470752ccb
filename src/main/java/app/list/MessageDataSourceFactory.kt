/*
 * Builds a new MessagePageDataSource on each create() call, handing every instance the same
 * message state and view model.
 */
package app.list

import androidx.paging.DataSource
import com.weltevik.managetogether.core.models.MessageWrapper

class MessageDataSourceFactory(
    private val messageState: String,
    private val viewModel: FilteredListViewModel
) : DataSource.Factory<Int, MessageWrapper>() {
    override fun create(): DataSource<Int, MessageWrapper> =
        MessagePageDataSource(messageState, viewModel)
}
