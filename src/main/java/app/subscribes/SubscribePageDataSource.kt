/*
 * Loads message pages forward only, with page numbers as keys. Each fetch is handed to the view
 * model, which calls back with that page's items.
 */
package app.subscribes

import androidx.paging.PageKeyedDataSource
import timber.log.Timber
import app.repository.AppRepository
import com.weltevik.managetogether.core.models.MessageWrapper

class SubscribePageDataSource(
    private val messageState: String,
    networkRepository: AppRepository,
    private val viewModel: SubscribesViewModel
) : PageKeyedDataSource<Int, MessageWrapper>() {

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, MessageWrapper>
    ) {
        Timber.d("Loading from position: %d", params.key)
        // Keys are plain page numbers: loading page 2 reports 3 as the next key, and the next key
        // is never null.
        val nextKey = params.key + 1
        val pageCallback = { items: List<MessageWrapper> ->
            callback.onResult(items, nextKey)
        }
        viewModel.loadSubscribes(messageState, params.key, pageCallback)
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, MessageWrapper>
    ) {
        // Only forward paging is supported.
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, MessageWrapper>) {
        Timber.d("Loading init")

        // The first page is always 1. The null previous key means there are no earlier pages, and
        // 2 is the key the first loadAfter receives.
        val pageCallback = { items: List<MessageWrapper> ->
            callback.onResult(items, null, 2)
        }
        viewModel.loadSubscribes(messageState, 1, pageCallback)
    }

}
