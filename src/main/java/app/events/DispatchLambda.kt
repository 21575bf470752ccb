/*
 * One callback class whose mode selects one of several unrelated actions, with owner and argument
 * cast to the types that mode needs. Modes 0 to 2 pass an item click and its position to an event
 * adapter. Mode 3 merges a page of messages into MessagesViewModel. Mode 4 and the default mode
 * record a filter load result and hand the data to a callback, and mode 5 closes a bottom sheet
 * and issues a request. Position acts as the page number in mode 3, is posted with SUCCESS in mode
 * 4 and the default mode, and goes into the PendingAction in mode 5.
 */
package app.events

import android.view.View
import androidx.fragment.app.DialogFragment
import app.company.ScreenAction as PendingAction
import app.drafts.adapter.DraftListFragment as DetailsFragment
import app.lanvonia.MapPlacesViewModel as LanvoNiaViewModel
import app.events2.EventAdapter
import app.events2.EventAdapter as EventListAdapter
import app.events2.ToggleEventAdapter
import app.list.FilteredListViewModel
import app.messages.MessagesViewModel
import app.ui.BaseViewModel
import app.ui.LoadState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.EcoAction
import com.weltevik.managetogether.core.models.EventResponse
import com.weltevik.managetogether.core.models.Filters
import com.weltevik.managetogether.core.models.MessageWrapper

class DispatchLambda(
    private val position: Int,
    private val mode: Int,
    private val owner: Any?,
    private val argument: Any?
) : (Any?) -> Unit {

    /**
     * Mode 3: the owner is the messages view model and the argument is the query that is stored
     * after a merge.
     */
    constructor(position: Int, viewModel: MessagesViewModel, query: String) :
        this(position, 3, viewModel, query)

    /**
     * The argument order differs from the primary constructor; the callback becomes the argument
     * that mode 4 and the default mode read.
     */
    constructor(viewModel: BaseViewModel, position: Int, callback: ((Any?) -> Unit)?, mode: Int) :
        this(position, mode, viewModel, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // p1 is only cast, not used, so a non-View value throws ClassCastException.
                val adapter = owner as EventListAdapter
                val response = argument as EventResponse
                p1 as View
                adapter.onItemClick(response, position)
            }
            // The card lists' clicks: EventAdapter's rows pass 1, ToggleEventAdapter's 2.
            1 -> {
                val adapter = owner as EventAdapter
                val response = argument as EventResponse
                p1 as View
                adapter.onItemClick(response, position)
            }
            // onItemClick is cast to a two-argument function before it is invoked.
            2 -> {
                val adapter = owner as ToggleEventAdapter
                val response = argument as EventResponse
                p1 as View
                (adapter.onItemClick as (EventResponse, Int) -> Unit).invoke(response, position)
            }
            3 -> {
                val viewModel = owner as MessagesViewModel
                val query = argument as String
                // Example: position 1 with one message sets displayMode 0 and posts it alone;
                // position 1 with three messages clears the list, adds them and posts (messages,
                // 1); position 2 appends without clearing.
                val list = p1 as List<MessageWrapper>
                // a single message on the first page is shown on its own
                if (position == 1 && list.size == 1) {
                    viewModel.displayMode = 0
                    list.firstOrNull()?.let { viewModel.singleMessageLive.value = it }
                } else {
                    if (position == 1) {
                        viewModel.messages.clear()
                    }
                    viewModel.messages.addAll(list)
                    viewModel.displayMode = 1
                    viewModel.messagesLive.value = Pair(viewModel.messages, position)
                    // lastQuery changes only on the list path, not for a single message.
                    viewModel.lastQuery = query
                }
            }
            4 -> {
                val viewModel = owner as FilteredListViewModel
                val callback = argument as ((Any?) -> Unit)?
                val result = p1 as Pair<*, *>
                // postValue lets this run off the main thread; observers see it later on the main
                // thread.
                viewModel.loadStateLive.postValue(Pair(LoadState.SUCCESS, position))
                // With selectedId -1, the name comes from the item whose id is also -1, if there
                // is one.
                if (viewModel.filter.selectedId == -1) {
                    val item = (result.second as Filters).items
                        .firstOrNull { it.id == viewModel.filter.selectedId }
                    item?.name?.let { viewModel.filter.selectedName = it }
                }
                // The callback receives only the first element of the pair.
                callback?.invoke(result.first)
            }
            5 -> {
                val sheet = owner as BottomSheetDialogFragment
                val fragment = argument as DetailsFragment
                p1 as DialogFragment
                // The sheet is dismissed first; the request then carries the position and mode 5
                // in a PendingAction.
                sheet.dismiss()
                val viewModel = fragment.viewModel
                viewModel.request(viewModel.state, PendingAction(position, 5, viewModel))
            }
            else -> {
                // The default branch covers every mode above 5 and any negative mode.
                val viewModel = owner as LanvoNiaViewModel
                val callback = argument as ((Any?) -> Unit)?
                val response = p1 as BasicResponse<*, *>
                viewModel.loadStateLive.postValue(Pair(LoadState.SUCCESS, position))
                if (viewModel.filter.selectedId == -1) {
                    (response.data as List<*>?)?.let { list ->
                        val action = list.firstOrNull {
                            (it as EcoAction).id == viewModel.filter.selectedId
                        } as EcoAction?
                        action?.name?.let { viewModel.filter.selectedName = it }
                    }
                }
                // A null data list or a null callback skips the callback.
                val list = response.data as List<*>?
                if (list != null && callback != null) {
                    callback.invoke(list)
                }
            }
        }
    }
}
