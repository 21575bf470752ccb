/*
 * Shows a list of DialogButtonAction entries as clickable labels in a RecyclerView. Each row is
 * rendered from the entry's HTML title and, when clicked, runs the entry's action against the
 * owning AppDialogFragment. The list in items is filled from outside; onCreateViewHolder inflates
 * one label row and onBindViewHolder fills it.
 */
package app.dialog2

import android.content.Context
import android.text.Html
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLabelBinding
import app.ui.setOnClickAction
import app.ui.views.ViewInflater
import com.weltevik.managetogether.core.models.DialogButtonAction

class ActionAdapter(context: Context, val listener: AppDialogFragment) :
    RecyclerView.Adapter<ActionAdapter.Holder>() {
    /**
     * Nothing in this class calls a notify method, so whoever changes this list must notify the
     * adapter before rows update.
     */
    val items = ArrayList<DialogButtonAction>()

    class Holder(val binding: ItemLabelBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: Holder, i: Int) {
        val dialogButtonAction = this.items[i]
        holder.binding.text.text =
            Html.fromHtml(dialogButtonAction.title, 0, null, null)
        // The click handler captures the item bound at this moment, so a recycled row runs the
        // action of its latest bind.
        holder.binding.text.setOnClickAction { dialogButtonAction.action.invoke(listener) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        return Holder(
            ItemLabelBinding.bind(
                ViewInflater.inflate(
                    viewGroup,
                    2131558644,
                    viewGroup,
                    false
                )
            )
        )
    }
}
