package messages

import app.ui.DefaultConfigMode
import androidx.paging.PagedList
import com.weltevik.managetogether.core.models.MessageWrapper
import timber.log.Timber

/**
 * Loads one page of the user's messages with the given chain status and filters, hands the
 * messages to [callback] and ends the loading state; kind 0 is the only kind.
 */
class LogInViewModel(
    private val viewModel: MessageViewModel,
    private val state: String,
    private val pageNumber: Int,
    private val params: HashMap<String, Any>,
    private val callback: (data: Any) -> Unit?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.addDisposable(
            viewModel.networkRepository.loadChainStatusItems(state, null, null, pageNumber, params)
                .subscribe({ result ->
                    viewModel.loadState.value = DefaultConfigMode.SECOND
                    callback(result.first)
                }, { error ->
                    viewModel.loadState.value = DefaultConfigMode.SECOND
                    Timber.e(error)
                })
        )
    }
}

/**
 * Ends the loading state when the first load brings no messages, so the empty list is shown.
 */
class HomeViewModel(private val viewModel: MessageViewModel) : PagedList.BoundaryCallback<MessageWrapper>() {
    override fun onZeroItemsLoaded() {
        viewModel.loadState.postValue(DefaultConfigMode.SECOND)
    }
}
