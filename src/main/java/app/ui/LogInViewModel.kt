package app.ui

import app.subscribes.SubscribesViewModel
import com.weltevik.managetogether.core.models.MessageWrapper
import timber.log.Timber

/**
 * One page of the followed messages (SubscribesViewModel.loadSubscribes, run once connected): the
 * reports the user follows in [messageState] with the chosen [filters]; [callback] gets the page's
 * messages, and the list's load state returns to content when the request ends.
 */
class LogInViewModel(
    private val viewModel: SubscribesViewModel,
    private val messageState: String,
    private val page: Int,
    private val filters: HashMap<String, String>,
    private val callback: (List<MessageWrapper>) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.addDisposable(
            viewModel.repository.loadStatusItems(messageState, null, null, page, HashMap<String, Any>(filters))
                .doFinally { viewModel.loadState.postValue(DefaultConfigMode.SECOND) }
                .subscribe({ callback(it.first) }, { Timber.e(it) })
        )
    }
}
