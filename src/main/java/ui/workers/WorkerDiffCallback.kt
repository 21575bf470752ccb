/*
 * Lets the paged list's diff treat two workers as the same row when their user_uuid values match,
 * and redraw that row when the two objects are not equal.
 */
package ui.workers

import androidx.recyclerview.widget.DiffUtil
import com.weltevik.managetogether.core.models.PeldaNoWorker

class WorkerDiffCallback : DiffUtil.ItemCallback<PeldaNoWorker>() {
    override fun areItemsTheSame(
        oldItem: PeldaNoWorker,
        newItem: PeldaNoWorker
    ): Boolean {
        return newItem.user_uuid == oldItem.user_uuid
    }

    override fun areContentsTheSame(
        oldItem: PeldaNoWorker,
        newItem: PeldaNoWorker
    ): Boolean {
        return oldItem == newItem
    }
}
