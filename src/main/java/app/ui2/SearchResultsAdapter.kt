/*
 * RecyclerView adapter over a mutable list of message search results. Each row shows a title with
 * an optional icon and the comment text, and a tap passes the item to the listener. updateItems
 * replaces the whole list and redraws every row.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weltevik.managetogether.core.models.MessageSearch
import app.binding.IdeaDirectionItemBinding

class SearchResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<MessageSearch>()
    var listener: SearchClickHandler? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(IdeaDirectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val binding = itemHolder.binding
        val itemView = itemHolder.itemView
        val search = items[position]

        // The icon is a drawable named after the numeric code of the result
        search.category_id.toIntOrNull()?.let { iconNumber ->
            val context = itemView.context
            val identifier = context.resources
                .getIdentifier("drawable/ic_$iconNumber", null, context.packageName)
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(identifier, 0, 0, 0)
        } ?: binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.tvTitle.text = search.object_name
        binding.tvText.text = search.comment_text
        // The lambda captures this bind's item, so a tap reports the data the row showed when it
        // was last bound.
        itemView.setOnClickListener { listener?.invoke(search) }
    }

    fun updateItems(resultList: List<MessageSearch>) {
        items.clear()
        items.addAll(resultList)
        notifyDataSetChanged()
    }
}
