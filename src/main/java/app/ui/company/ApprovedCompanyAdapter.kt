/*
 * Lists approved companies by organisation name, each row offering two actions. Tapping the
 * binding's button reports a selection through onSelect, and tapping the row itself reports an
 * info request through onInfoClick. Rows are inflated from theme_item and wired by hand into a
 * ThemeItemBinding. Both click actions are CompanyItemClickHandler instances that keep the bound
 * position and look the company up again when tapped.
 */
package app.ui.company

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ThemeItemBinding
import app.calendar.dialog.LambdaDispatcher
import app.company.ActionClickListener
import app.ui.PhotoLoader
import app.ui.views.ViewInflater
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ApprovedCompany

class ApprovedCompanyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onSelect: LambdaDispatcher? = null
    var companies: ArrayList<ApprovedCompany> = ArrayList()
    var onInfoClick: ActionClickListener? = null

    override fun getItemCount(): Int = companies.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.theme_item, parent, false)
        // Each required child is looked up by ID, and a missing one fails at once with an
        // exception naming the resource. A layout change therefore surfaces at inflation rather
        // than as a null later.
        val infoButton = ViewBindings.findChildViewById<ImageView>(view, R.id.info_button)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.info_button)}")
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.label)}")
        val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.separator)}")
        return ApprovedCompanyViewHolder(ThemeItemBinding(view as ConstraintLayout, infoButton, label, separator, 2))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ApprovedCompanyViewHolder
        val company = companies[position]
        (viewHolder.binding.label as TextView).text = company.org_name
        // Handler kind 0 sends (company, position) to onSelect; kind 1 sends just the company to
        // onInfoClick.
        PhotoLoader.setOnClickAction(viewHolder.binding.button, CompanyItemClickHandler(this, position, 0))
        PhotoLoader.setOnClickAction(viewHolder.itemView, CompanyItemClickHandler(this, position, 1))
    }
}
