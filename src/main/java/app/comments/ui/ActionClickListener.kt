/*
 * Routes clicks from two unrelated lists through one listener: the comment constructor stores kind
 * 0 and the filter constructor stores kind 1. onClick then casts source, owner and item back to
 * the types that constructor took. Comment clicks go to the adapter's reply callback. Filter
 * clicks update selection flags, refresh the filter adapter and report the clicked item with a
 * selected count.
 */
package app.comments.ui

import android.view.View
import app.valbetra.FilterAdapter
import app.valbetra.FilterSelection
import com.weltevik.managetogether.core.models.Comment
import com.weltevik.managetogether.core.models.FilterItem

class ActionClickListener private constructor(
        private val kind: Int,
        private val source: Any,
        private val owner: Any,
        private val position: Int,
        private val item: Any
    ) : View.OnClickListener {

    constructor(holder: BindingViewHolder, adapter: CommentAdapter, comment: Comment, position: Int)
            : this(0, holder, adapter, position, comment)

    constructor(filterAdapter: FilterAdapter, selection: FilterSelection, position: Int, filterItem: FilterItem)
            : this(1, filterAdapter, selection, position, filterItem)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = source as BindingViewHolder
                val adapter = owner as CommentAdapter
                val comment = item as Comment
                val checked = !holder.binding.ivLike.isChecked

                // The id is parsed to Int, falling back to -1 when it is not numeric. checked is
                // the inverse of the like view's current state.
                adapter.onReplyListener?.invoke(comment.comment_id.toIntOrNull() ?: -1, position, checked)
            }
            else -> {
                val filterAdapter = source as FilterAdapter
                val selection = owner as FilterSelection
                val filterItem = item as FilterItem
                val index = position

                if (filterAdapter.multiSelect) {
                    // Select the clicked entry and clear every other one
                    selection.selected = true
                    // Entries whose filter equals the clicked one's are left untouched. For
                    // example, clicking A("x") among A("x") and B("y") clears only B.
                    val remaining = filterAdapter.items.filter { it.filter != selection.filter }
                    remaining.forEach { it.selected = false }
                    filterAdapter.notifyDataSetChanged()
                } else {
                    selection.selected = !selection.selected
                    filterAdapter.notifyItemChanged(index)
                }
                // The count is taken after the flags change, so two selected entries report 2.
                val count = filterAdapter.items.count { it.selected }
                filterAdapter.clickListener?.invoke(filterItem, count)
            }
        }
    }
}
