package app.subscribes

import androidx.paging.PagedList
import app.messages.ListState
import app.ui.DefaultConfigMode
import com.weltevik.managetogether.core.models.MessageWrapper

/**
 * The ends of the followed messages list: an empty first answer shows the empty text
 * (ListState without items), a first item shows the list again.
 */
class BoundaryHandler(private val viewModel: SubscribesViewModel) : PagedList.BoundaryCallback<MessageWrapper>() {
    override fun onZeroItemsLoaded() {
        viewModel.loadState.postValue(DefaultConfigMode.SECOND)
        viewModel.postState(ListState(false))
    }

    override fun onItemAtFrontLoaded(itemAtFront: MessageWrapper) {
        viewModel.postState(ListState(true))
    }
}
