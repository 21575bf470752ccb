/*
 * Lets the paged list tell services apart: two rows are the same service when their serviceId
 * matches, and unchanged when the objects are equal by equals.
 */
package transport2

import androidx.recyclerview.widget.DiffUtil
import com.weltevik.managetogether.core.models.TransportTravelCardServices

class ServiceDiffCallback : DiffUtil.ItemCallback<TransportTravelCardServices>() {
    override fun areItemsTheSame(oldItem: TransportTravelCardServices, newItem: TransportTravelCardServices) =
            newItem.serviceId == oldItem.serviceId

    override fun areContentsTheSame(oldItem: TransportTravelCardServices, newItem: TransportTravelCardServices) =
            oldItem == newItem
}
