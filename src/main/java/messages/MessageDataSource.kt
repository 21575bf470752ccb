/*
 * Serves message pages to the paging library by handing each request to the view model's
 * loadMessages with this list's status. The paging callback is wrapped so the result comes back
 * through it. Only forward loading happens: the first request asks for page 1, and each later
 * request uses its key as the page number.
 */
package messages

import timber.log.Timber
import app.paging.source.InitialPageResultCallback
import app.paging.source.PageResultCallback

import androidx.paging.PageKeyedDataSource

import com.weltevik.managetogether.core.models.MessageWrapper

class MessageDataSource(
    private val messageState: String,
    private val messageViewModel: MessageViewModel
) : PageKeyedDataSource<Int, MessageWrapper>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, MessageWrapper>
    ) {
        Timber.d("Loading loadInitial")
        val initialPageCallback = InitialPageResultCallback(callback, 3)
        messageViewModel.loadMessages(messageState, 1, initialPageCallback)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, MessageWrapper>) {
        val pageNumber = params.key
        Timber.d("Loading from position: %d", pageNumber)
        // Key 2 loads page 2 and hands on 3 as the key for the following page.
        val pageResultCallback = PageResultCallback(callback, pageNumber + 1, 4)
        messageViewModel.loadMessages(messageState, pageNumber, pageResultCallback)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, MessageWrapper>) {
        // Earlier pages are never requested, so this only logs.
        Timber.d("Loading loadBefore")
    }
}
