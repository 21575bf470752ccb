/*
 * Tells DiffUtil that two MyIdea values are the same row when their idea_id matches, and that the
 * row is unchanged when the two values are equal by MyIdea's equals.
 */
package app.ideas.list

import androidx.recyclerview.widget.DiffUtil

import com.weltevik.managetogether.core.models.MyIdea

/**
 * [IdeaAdapter] diff callback
 */
class IdeaDiffCallback : DiffUtil.ItemCallback<MyIdea>() {

    override fun areItemsTheSame(oldItem: MyIdea, newItem: MyIdea): Boolean =
            newItem.idea_id == oldItem.idea_id

    override fun areContentsTheSame(oldItem: MyIdea, newItem: MyIdea): Boolean =
            oldItem == newItem
}
