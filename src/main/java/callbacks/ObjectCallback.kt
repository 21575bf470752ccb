package callbacks

import map.MapScreen
import messages.MessagesViewModel
import news.NewsViewModel
import com.weltevik.managetogether.core.models.MessageSearchResponse
import timber.log.Timber

/**
 * Result and error hooks by [kind]: 9 keeps a message search result, 15 shows map items on the
 * screen, 25 ends the news loading after a failure.
 */
class ObjectCallback(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            9 -> (owner as MessagesViewModel).searchResult.value = value as MessageSearchResponse
            15 -> (owner as MapScreen).showMapItems(value)
            else -> {
                Timber.e(value as Throwable)
                (owner as NewsViewModel).loadingState.postValue(false)
            }
        }
    }
}
