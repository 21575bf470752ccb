/*
 * Receives observed updates for the messages map fragment and routes them by kind. Screen state
 * goes to handleState, a page of cluster messages replaces the list adapter's contents, and a
 * single cluster opens its messages screen. Page updates are ignored unless the view model's
 * loadState is 1, and cluster updates unless it is 0.
 */
package app.koin.modules

import androidx.lifecycle.Observer
import app.screens.ClusterMessagesScreen
import com.weltevik.managetogether.core.models.MapComment
import com.weltevik.managetogether.core.models.MessageWrapper

/** Observes the messages map screen state (kind 0), a page of messages (kind 1) or an opened cluster. */
class MessagesObserver(
    private val host: MessagesMapFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val state: FragmentResultListener2 = value as FragmentResultListener2
                host.handleState(state)
            }
            1 -> {
                val pair: Pair<List<MessageWrapper>, Int> = value as Pair<List<MessageWrapper>, Int>
                val messages: List<MessageWrapper> = pair.first
                val countPages: Int = pair.second

                if (host.viewModel.loadState != 1) return

                // The first page scrolls the list back to the top, so a new cluster starts at its
                // first message.
                if (countPages == 1) {
                    host.clusterLayoutManager.scrollToPositionWithOffset(0, 0)
                }

                // readyToShow re-enables ClusterScrollListener only when the message count
                // changed. Example: with 20 shown and 40 received on page 2, it is set and
                // loadPage becomes 3. With 40 shown and 40 received, paging stays stopped.
                host.readyToShow = messages.size != host.messagesAdapter.comments.size
                if (host.readyToShow) {
                    host.loadPage = countPages + 1
                }

                host.setMode(1)

                val messagesAdapter = host.messagesAdapter
                messagesAdapter.comments.clear()
                messagesAdapter.comments.addAll(messages)
                messagesAdapter.notifyDataSetChanged()
            }
            else -> {
                val messagesWithCluster: MessageWrapper = value as MessageWrapper
                if (host.viewModel.loadState == 0) {
                    host.setMode(0)
                    host.viewModel.hasMore = true
                    host.viewModel.router.navigate(ClusterMessagesScreen(messagesWithCluster = messagesWithCluster))
                }
            }
        }
    }
}
