/*
 * Binds one message row. The title goes to the subject view, and the second text view shows
 * textCompl in red when it is non-empty, otherwise text in gray. The read flag sets that view's
 * enabled state, and tapping the view hands the current item to the fragment action.
 */
package app.filter.ui

import androidx.core.content.ContextCompat
import app.binding.FilterMessagesBinding
import app.filter.ui2.FilterFragmentAction
import app.ui.setOnClickAction
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterMessagesItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class FilterMessagesBinder(private val holder: AdapterDelegateViewBindingViewHolder<*, *>, private val onItemClick: FilterFragmentAction) : (List<Any?>) -> Unit {

    override fun invoke(p1: List<Any?>) {
        val binding = holder.binding as FilterMessagesBinding
        val context = holder.context
        val date = binding.subjectView
        val name = binding.titleView

        date.text = (holder.item as FilterMessagesItem).title
        if ((holder.item as FilterMessagesItem).textCompl.isNotEmpty()) {
            name.text = (holder.item as FilterMessagesItem).textCompl
            name.setTextColor(ContextCompat.getColor(context, R.color.primary_red))
        } else {
            name.text = (holder.item as FilterMessagesItem).text
            name.setTextColor(ContextCompat.getColor(context, R.color.gray80))
        }
        // Only the enabled flag follows read; the text color above was already chosen from
        // textCompl.
        name.isEnabled = (holder.item as FilterMessagesItem).read

        name.setOnClickAction {
            onItemClick.invoke(holder.item)
        }
    }
}
