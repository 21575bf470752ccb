/*
 * Pages messages of one state forward, delegating every fetch to FilteredListViewModel.loadItems.
 * Loaded results reach Paging through the wrapper callbacks, and only the forward callback is
 * given a next key. Backward loads only log.
 */
package app.list

import androidx.paging.PageKeyedDataSource
import com.weltevik.managetogether.core.models.MessageWrapper
import app.paging.source.InitialPageResultCallback
import app.paging.source.PageResultCallback
import timber.log.Timber

class MessagePageDataSource(
    private val messageState: String,
    private val viewModel: FilteredListViewModel
) : PageKeyedDataSource<Int, MessageWrapper>() {
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, MessageWrapper>
    ) {
        val position = params.key
        Timber.d("Loading from position: %d", position)
        val kind = 6
        // Key 2 loads page 2 and hands 3 to PageResultCallback as the next key.
        val nextPage = position + 1
        viewModel.loadItems(
            messageState,
            position,
            PageResultCallback(
                callback,
                nextPage,
                kind
            )
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, MessageWrapper>
    ) {
        Timber.d("Loading loadBefore")
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, MessageWrapper>
    ) {
        Timber.d("Loading loadInitial")
        // The first load always asks for page 1, regardless of params.requestedInitialKey.
        val position = 1
        val kind = 5
        viewModel.loadItems(
            messageState,
            position,
            InitialPageResultCallback(
                callback,
                kind
            )
        )
    }
}
