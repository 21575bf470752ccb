/*
 * Lets the paged adapter match rows by their parent message's comment_id, and redraw a matched row
 * only when the whole wrapper differs by equals.
 */
package messages

import androidx.recyclerview.widget.DiffUtil

import com.weltevik.managetogether.core.models.MessageWrapper

class MessageDiffCallback : DiffUtil.ItemCallback<MessageWrapper>() {
    override fun areItemsTheSame(oldItem: MessageWrapper, newItem: MessageWrapper): Boolean {
        return (newItem.parentMessage.comment_id == oldItem.parentMessage.comment_id)
    }

    override fun areContentsTheSame(oldItem: MessageWrapper, newItem: MessageWrapper): Boolean {
        return oldItem == newItem
    }
}
