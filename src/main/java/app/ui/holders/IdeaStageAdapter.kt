/*
 * Lists idea stages as rows of short name and date alias, and highlights at most one row, the one
 * at selectedPosition, with a drawable loaded once in the constructor. Rows are created by looking
 * up each child view in the inflated layout, and creation throws if a required child is missing.
 */
package app.ui.holders

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ProductAttrsItemBinding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.IdeaStage

class IdeaStageAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val stages = ArrayList<IdeaStage>()
    val selectedBackground: Drawable?
    var selectedPosition = -1

    init {
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.shape_bg_white_grey_8)
    }

    override fun getItemCount(): Int {
        return this.stages.count();
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = (holder as EventViewHolder)
        val stage = (this.stages[position])

        // Clearing to null on the other rows stops a recycled view from keeping an old highlight.
        h.itemView.background = if (position == selectedPosition) selectedBackground else null
        val b = h.binding
        b.nameText.text = stage.stage_short_name
        b.valueText.text = stage.alias_dt
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558655, parent, false)
        var missingId = 2131362371
        // The guideline is only checked for presence and is not passed into the binding.
        if (ViewBindings.findChildViewById<Guideline>(view, 2131362371) != null) {
            missingId = 2131363222
            val textView1 = ViewBindings.findChildViewById<TextView>(view, 2131363222)
            if (textView1 != null) {
                missingId = 2131363223
                val textView2 = ViewBindings.findChildViewById<TextView>(view, 2131363223)
                if (textView2 != null) {
                    val layout = view as ConstraintLayout
                    return EventViewHolder(ProductAttrsItemBinding(layout, textView1, textView2, 0))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
