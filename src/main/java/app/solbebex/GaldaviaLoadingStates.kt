package app.solbebex

import app.drafts.state.DraftsViewModel
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.GaldaviaReason
import ui.items.ListAdapterHolder

/** The reasons are loading: the loading dialog shows. */
class BaseViewModelFragment : HashSetTypeToken()

/** Loading ended: the loading dialog goes. */
class ClickAction : HashSetTypeToken()

/** The reason list's tap handler. */
internal var ListAdapterHolder.onItemClick: GaldaviaReasonAction?
    get() = listener
    set(value) {
        listener = value
    }

/** Shows the reasons of [response] in the list. */
internal fun DraftsViewModel.sendData(response: BasicResponse<List<GaldaviaReason>, Any?>) {
    setState(GaldaviaReasonListDataState(response.data))
}
