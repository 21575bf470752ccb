/*
 * Shows a list of idea directions as cards with a title and button text. A tap on a card goes
 * through ClickHandler kind 0 to the adapter's listener with that card's direction.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.IdeaDirectionItemBinding
import app.dates.IdeaActionHandler
import app.ui.setOnClickAction
import com.weltevik.managetogether.core.models.IdeaDirection

class IdeaDirectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: IdeaActionHandler? = null
    /**
     * Must be assigned before the RecyclerView asks for the item count; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var directions: ArrayList<IdeaDirection>

    override fun getItemCount(): Int {
        return directions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as BindingViewHolder
        val direction: IdeaDirection = directions.get(position)

        val b = h.binding
        b.tvTitle.text = direction.direction_name
        b.tvText.text = direction.stage_params?.direction_button
        // A fresh handler on each bind ties the click to the direction now shown in this recycled
        // row.
        h.itemView.setOnClickAction(ClickHandler(0, this, direction))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558651, parent, false)
        // Holds the id of the lookup that failed, so the exception names the first missing child.
        var missingId = 2131361960
        val textView1 = ViewBindings.findChildViewById<TextView>(view, 2131361960)
        if (textView1 != null) {
            val card = view as CardView
            val textView2 = ViewBindings.findChildViewById<TextView>(view, 2131363256)
            if (textView2 != null) {
                return BindingViewHolder(IdeaDirectionItemBinding(card, textView1, textView2, 0))
            }
            missingId = 2131363256
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
