/*
 * Tells the paging adapter when two MessageWrapper rows are the same message, by parent
 * comment_id, and whether an existing row must be rebound, by equality.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil
import com.weltevik.managetogether.core.models.MessageWrapper

class MessageDiffCallback : DiffUtil.ItemCallback<MessageWrapper>() {
    override fun areItemsTheSame(
        oldItem: MessageWrapper,
        newItem: MessageWrapper
    ): Boolean {
        return newItem.parentMessage.comment_id == oldItem.parentMessage.comment_id
    }

    override fun areContentsTheSame(
        oldItem: MessageWrapper,
        newItem: MessageWrapper
    ): Boolean {
        return oldItem == newItem
    }
}
