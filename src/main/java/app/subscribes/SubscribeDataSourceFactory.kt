/*
 * Gives the paging library a new page-keyed source for one message state each time it asks. Every
 * source shares the same repository and view model.
 */
package app.subscribes

import androidx.paging.DataSource
import app.repository.AppRepository
import com.weltevik.managetogether.core.models.MessageWrapper

class SubscribeDataSourceFactory(
    private val messageState: String,
    private val networkRepository: AppRepository,
    private val viewModel: SubscribesViewModel
) : DataSource.Factory<Int, MessageWrapper>() {
    override fun create(): DataSource<Int, MessageWrapper> {
        return SubscribePageDataSource(
            messageState,
            networkRepository,
            viewModel
        )
    }
}
