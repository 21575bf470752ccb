/*
 * Compares DiffItem entries for list diffing: the same item when ids match, the same content when
 * the items are equal.
 */
package adapterdelegates

import androidx.recyclerview.widget.DiffUtil

class DelegateDiffCallback : DiffUtil.ItemCallback<DiffItem>() {

    companion object {
        @JvmField
        val DIFF_CALLBACK = DelegateDiffCallback()
    }

    override fun areItemsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Every pair whose content differs gets this one constant payload.
     */
    override fun getChangePayload(oldItem: DiffItem, newItem: DiffItem): Any {
        return "DiffUtilCallback.PAYLOAD_CONTENT_UPDATE"
    }
}
