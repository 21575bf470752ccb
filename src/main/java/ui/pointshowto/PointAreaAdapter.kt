/*
 * Shows PointArea items in a RecyclerView, with one layout for every row. onCreateViewHolder
 * inflates the row and checks its required children, then wraps them in a MultiLayoutBinding
 * inside a PointAreaViewHolder. onBindViewHolder fills each row's texts and shows or hides the
 * increment views. Code outside replaces the items list, and it must notify the adapter after
 * doing so.
 */
package ui.pointshowto

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.views.setVisible
import app.ui.views.ViewInflater
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.PointArea
import app.binding.MultiLayoutBinding

class PointAreaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable. onBindViewHolder indexes it directly by position, so it must match what
     * the adapter was last notified about.
     */
    @JvmField
    var items: ArrayList<PointArea> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_point_area, parent, false)
        val layout = view as ConstraintLayout
        // Required children are checked in order; the first missing id ends up in the error.
        var missingId = 2131362371
        // The guideline and the image view are only checked for presence; neither is passed into
        // the binding.
        if (ViewBindings.findChildViewById<Guideline>(view, 2131362371) != null) {
            missingId = 2131362724
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362724) != null) {
                missingId = R.id.tvDescription1
                val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription1)
                if (firstText != null) {
                    missingId = 2131363171
                    val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363171)
                    if (secondText != null) {
                        missingId = 2131363172
                        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131363172)
                        if (thirdText != null) {
                            missingId = 2131363225
                            val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131363225)
                            if (fourthText != null) {
                                missingId = 2131363357
                                val extraView = ViewBindings.findChildViewById<android.view.View>(view, 2131363357)
                                if (extraView != null) {
                                    // The binding receives the root layout and the five views
                                    // found, in the order they were looked up.
                                    val binding = MultiLayoutBinding(
                                        layout, firstText, secondText, thirdText, fourthText, extraView, 5
                                    )
                                    return PointAreaViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id whose lookup
        // failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder, which only creates
        // PointAreaViewHolder.
        val viewHolder = holder as PointAreaViewHolder
        val item = items[position]
        val binding = viewHolder.binding
        val iconTwo = binding.iconTwo as TextView
        val iconFour = binding.iconFour as TextView
        val iconFive = binding.iconFive
        val iconThree = binding.iconThree as TextView
        iconTwo.text = item.text
        (binding.iconOne as TextView).text = item.count.toString()

        // A non-null incremented shows three views and writes its value into iconThree. A null
        // hides all three, so a recycled row never keeps the previous item's increment.
        item.incremented?.let {
            iconThree.setVisible(true, false)
            iconFive.setVisible(true, false)
            iconFour.setVisible(true, false)
            iconThree.text = it.toString()
        } ?: run {
            iconThree.setVisible(false, false)
            iconFive.setVisible(false, false)
            iconFour.setVisible(false, false)
        }
    }

    override fun getItemCount(): Int = items.size

}
