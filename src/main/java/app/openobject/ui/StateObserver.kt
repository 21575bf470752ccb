/*
 * Applies one of three view model streams to the messages fragment, the stream picked by the type
 * code: 0 hides the list on a LoadingState, 1 hands a paged message list to the adapter, and any
 * other code switches between the progress bar and the list for two LoadState values.
 */
package app.openobject.ui

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.mapobjects.LoadingState
import app.mapobjects.MapObjectState
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.views.setVisible
import com.weltevik.managetogether.core.models.MessageWrapper

class StateObserver(
    private val fragment: OpenDataObjectMessagesFragment,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(state: Any) {
        when (type) {
            0 -> {
                val logTag = (state as MapObjectState)
                if (logTag is LoadingState)
                    fragment.binding.recyclerView.setVisible(false, false)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = (state as PagedList<MessageWrapper>)
                // Relies on the fragment having set messageAdapter before this observer was
                // registered.
                fragment.messageAdapter.submitList(list)
            }

            else -> {
                val list = (state as LoadState)
                // Any other LoadState value leaves both views as they were.
                if (list == DefaultConfigMode.SECOND) {
                    fragment.binding.recyclerView.setVisible(false, false)
                    fragment.binding.network.setVisible(true, false)
                } else if (list == AlternateConfigMode) {
                    fragment.binding.recyclerView.setVisible(true, false)
                    fragment.binding.network.setVisible(false, false)
                }
            }
        }
    }
}
