/*
 * Shows GaldaviaReason rows in the text_panel layout, putting each reason's title and description
 * into the panel's two text views. Rows are built by hand in onCreateViewHolder, which checks that
 * the title, subtitle and view children exist before wrapping them in a TextPanelBinding and a
 * SimpleViewHolder. Each bound row gets a click action carrying its position, the code 3 and this
 * adapter.
 */
package ui.items

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TextPanelBinding
import app.calendar.dialog.DispatchLambda
import app.solbebex.GaldaviaReasonAction
import app.ui.PhotoLoader
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GaldaviaReason
import app.ui.views.ViewInflater

/**
 * Adapter over reason rows. items is typed Any, but binding casts every entry to GaldaviaReason, so
 * any other type throws ClassCastException on bind.
 */
class ListAdapterHolder : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list directly, so they must notify the adapter after changing it for the
     * rows to update.
     */
    val items = ArrayList<Any>()
    internal var listener: GaldaviaReasonAction? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = holder as SimpleViewHolder
        val reason = items[position] as GaldaviaReason

        with(binding.binding) {
            title.text = reason.title
            subtitle.text = reason.description
        }

        // The whole row is clickable, not just its text, and the position stored is the one bound
        // here, so a row needs rebinding after items shift.
        PhotoLoader.setOnClickAction(binding.itemView, DispatchLambda(position, 3, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflated = ViewInflater.inflate(parent, R.layout.text_panel, parent, false)
        val title = ViewBindings.findChildViewById<TextView>(inflated, R.id.title)
        // Each required child is looked up by id. A missing one stops creation with a
        // NullPointerException naming the id's resource name, so a broken layout fails on the
        // first row created rather than later on bind.
        if (title == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflated.resources.getResourceName(
                        R.id.title
                    )
                )
            )
        }

        val subtitle = ViewBindings.findChildViewById<TextView>(inflated, R.id.subtitle)
        if (subtitle == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflated.resources.getResourceName(
                        R.id.subtitle
                    )
                )
            )
        }

        val view = ViewBindings.findChildViewById<View>(inflated, R.id.view)
        if (view == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflated.resources.getResourceName(
                        R.id.view
                    )
                )
            )
        }

        val binding = TextPanelBinding(
            inflated as ConstraintLayout,
            title as TextView,
            subtitle as TextView,
            view,
            1
        )
        return SimpleViewHolder(binding)
    }
}
