/*
 * Lets the list differ match drafts by draft id and rebind a row only when the old and new
 * wrappers are not equal.
 */
package app.drafts.adapter

import androidx.recyclerview.widget.DiffUtil
import com.weltevik.managetogether.core.models.DraftWrapper

class DraftDiffCallback : DiffUtil.ItemCallback<DraftWrapper>() {
    override fun areItemsTheSame(oldItem: DraftWrapper, newItem: DraftWrapper): Boolean =
        newItem.draft.draft_id == oldItem.draft.draft_id

    override fun areContentsTheSame(
        oldItem: DraftWrapper,
        newItem: DraftWrapper
    ): Boolean = oldItem == newItem
}
