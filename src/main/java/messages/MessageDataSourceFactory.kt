/*
 * Creates a fresh MessageDataSource for the same status and view model each time the paging
 * library needs one, such as after an invalidation.
 */
package messages

import androidx.paging.DataSource

import com.weltevik.managetogether.core.models.MessageWrapper

class MessageDataSourceFactory(
    private val messageState: String,
    private val messageViewModel: MessageViewModel
) : DataSource.Factory<Int, MessageWrapper>() {
    override fun create(): DataSource<Int, MessageWrapper> {
        return MessageDataSource(messageState, messageViewModel)
    }

}
