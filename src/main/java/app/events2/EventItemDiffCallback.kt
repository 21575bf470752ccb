/*
 * Applies the same rules as EventDiffCallback: two events are the same item when their ids match,
 * and their contents are unchanged when the objects are equal.
 */
package app.events2

import androidx.recyclerview.widget.DiffUtil
import com.weltevik.managetogether.core.models.EventResponse

class EventItemDiffCallback : DiffUtil.ItemCallback<EventResponse>() {

    override fun areItemsTheSame(oldItem: EventResponse, newItem: EventResponse): Boolean =
            newItem.id == oldItem.id

    override fun areContentsTheSame(oldItem: EventResponse, newItem: EventResponse): Boolean =
            oldItem == newItem
}
