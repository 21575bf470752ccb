/*
 * Lets paged list diffing treat two ideas as the same row when their idea_id values match, and as
 * unchanged only when they are equal.
 */
package app.direction

import androidx.recyclerview.widget.DiffUtil

import com.weltevik.managetogether.core.models.DirectionIdea

class DirectionIdeaDiffCallback : DiffUtil.ItemCallback<DirectionIdea>() {

    override fun areItemsTheSame(oldItem: DirectionIdea, newItem: DirectionIdea): Boolean {
        return oldItem.idea_id == newItem.idea_id
    }

    override fun areContentsTheSame(
        oldItem: DirectionIdea,
        newItem: DirectionIdea
    ): Boolean {
        return oldItem == newItem
    }
}
