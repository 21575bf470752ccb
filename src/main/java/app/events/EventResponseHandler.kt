/*
 * Opens an event dialog in the receiver's child fragment manager when an event is clicked; the
 * position is ignored. Mode 0 and modes 1 and 2 show the same dialog under different tags. Other
 * modes choose by status and use EventInfoDialog only for status 4.
 */
package app.events

import androidx.fragment.app.Fragment
import app.calendar.dialog.EventDetailDialog
import app.calendar.dialog.EventDetailFragment as EventInfoDialog
import com.weltevik.managetogether.core.models.EventResponse

open class EventResponseHandler(private val receiver: Fragment, private val mode: Int) : (EventResponse, Int) -> Unit {

    override fun invoke(p1: EventResponse, position: Int) {
        when (mode) {
            // When the event is missing, toString on the null id gives the string "null".
            0 -> EventDetailDialog.createEventFragment(p1.event?.id.toString())
                .show(receiver.childFragmentManager, "EventDetailFragment")
            1, 2 -> EventDetailDialog.createEventFragment(p1.event?.id.toString())
                .show(receiver.childFragmentManager, "AppDialogFragment")
            else -> {
                if (p1.status != 4L) {
                    EventDetailDialog.createEventFragment(p1.event?.id.toString())
                        .show(receiver.childFragmentManager, "AppDialogFragment")
                } else {
                    EventInfoDialog.newInstance(p1.event?.id.toString())
                        .show(receiver.childFragmentManager, "EventDetailFragment")
                }
            }
        }
    }
}
