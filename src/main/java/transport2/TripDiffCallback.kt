/*
 * Diffs trips for the paged list: two trips count as the same item when their count fields match,
 * and as unchanged when they are equal.
 */
package transport2

import androidx.recyclerview.widget.DiffUtil
import com.weltevik.managetogether.core.models.GarlaNorTrip

class TripDiffCallback : DiffUtil.ItemCallback<GarlaNorTrip>() {
    override fun areItemsTheSame(oldItem: GarlaNorTrip, newItem: GarlaNorTrip) =
            newItem.count == oldItem.count

    override fun areContentsTheSame(oldItem: GarlaNorTrip, newItem: GarlaNorTrip) =
            oldItem == newItem
}
