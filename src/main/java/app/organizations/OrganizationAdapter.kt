/*
 * RecyclerView adapter that shows organizations from its items list and reports clicks through two
 * callbacks set by the caller. onCreateViewHolder inflates the row layout and collects its child
 * views into a MultiTabBinding. onBindViewHolder fills those views according to the organization's
 * status. Each bind attaches OrganizationClickListener instances that hold this adapter and the
 * row position, so a click looks the item up in items and passes it to the matching callback.
 */
package app.organizations

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.MapUtils
import app.ui.setOnClickAction
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GaldaviaMyOrganization
import app.binding.MultiTabBinding
import galdavia.organization2.OrganizationAction

/**
 * Every entry in items must be a GaldaviaMyOrganization, because binding casts without a check.
 */
class OrganizationAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the organization when a whole row is tapped; while this is null, row taps do nothing.
     */
    var onItemClickListener: OrganizationAction? = null

    /**
     * Gets the organization whose icon was tapped; the icon is shown only for the user's own
     * organizations in status 2.
     */
    var onIconClickListener: OrganizationAction? = null

    val items = ArrayList<Any>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as OrganizationViewHolder
        val mo = items[position] as GaldaviaMyOrganization
        val uiElements = holder.binding
        val iconView = uiElements.viewOne as ImageView
        val orgDatesField = uiElements.labelOne
        val orgNameField = uiElements.labelTwo
        val extraField = uiElements.extraField as TextView
        val labelsLayout = uiElements.viewTwo as LinearLayout
        val orgStatusLabel = uiElements.viewThree as AppCompatTextView
        orgNameField.text = mo.org_name
        // The period template takes the start and end date strings as its two format arguments.
        val template = context.getString(R.string.org_period)
        val period = template.format(mo.date_beg_str, mo.date_end_str)
        orgDatesField.text = period
        // Rows are recycled, so labels left from an earlier bind are removed before new ones are
        // added.
        labelsLayout.removeAllViews()
        // Status 2 shows the statistics views and makes the row clickable. Any other status shows
        // a colored status label instead and turns off row clicks.
        if (mo.status_id == 2) {
            ViewUtils.setVisible(iconView, mo.is_own_organization, false)
            holder.itemView.isClickable = true
            ViewUtils.setVisible(orgStatusLabel, false, false)
            ViewUtils.setVisible(extraField, true, false)
            // Only stats whose status count is not zero get a label.
            val labels = mo.stats
                .filter { it.cntStatuses != 0 }
            holder.itemView.setHasTransientState(true)
            for (label in labels) {
                MapUtils.addStatusLabel(context, label, labelsLayout)
            }
            val message = context.getString(R.string.org_active_statistics)
            extraField.text = message.format(mo.cnt_active_workers, mo.cnt_involved_workers)
        } else {
            holder.itemView.isClickable = false
            ViewUtils.setVisible(orgStatusLabel, true, false)
            ViewUtils.setVisible(iconView, false, false)
            ViewUtils.setVisible(extraField, false, false)
            orgStatusLabel.text = mo.status_name
            // Color.parseColor throws IllegalArgumentException when status_color is not a color
            // string it accepts, such as #RRGGBB.
            val color = Color.parseColor(mo.status_color)
            var drawable = ContextCompat.getDrawable(context, R.drawable.circle)
            if (drawable != null) {
                // The drawable is wrapped and mutated so that tinting it does not change other
                // uses of the same circle resource.
                drawable = DrawableCompat.wrap(drawable)
                drawable.mutate()
                DrawableCompat.setTint(drawable, color)
                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
            }
            orgStatusLabel.setTextColor(color)
            orgStatusLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        // Both listeners capture the position at bind time and read whatever entry is at that
        // index in items when clicked.
        iconView.setOnClickAction(OrganizationClickListener(this, position, 0))
        holder.itemView.setOnClickAction(OrganizationClickListener(this, position, 1))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val content = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_organization, viewGroup, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131361967
        // The lookups are nested, so the first null ends the chain and the exception below reports
        // that view's resource name.
        val iconView = ViewBindings.findChildViewById<ImageView>(content, 2131361967)
        if (iconView != null) {
            missingId = 2131362545
            val labelsLayout = ViewBindings.findChildViewById<LinearLayout>(content, 2131362545)
            if (labelsLayout != null) {
                missingId = 2131363029
                val firstText = ViewBindings.findChildViewById<TextView>(content, 2131363029)
                if (firstText != null) {
                    missingId = 2131363148
                    val secondText = ViewBindings.findChildViewById<TextView>(content, 2131363148)
                    if (secondText != null) {
                        missingId = 2131363230
                        val statusText = ViewBindings.findChildViewById<AppCompatTextView>(content, 2131363230)
                        if (statusText != null) {
                            missingId = 2131363289
                            val thirdText = ViewBindings.findChildViewById<TextView>(content, 2131363289)
                            if (thirdText != null) {
                                missingId = 2131363336
                                val divider = ViewBindings.findChildViewById<View>(content, 2131363336)
                                if (divider != null) {
                                    // All seven child views were found, so they are packed into
                                    // the binding with the root, in lookup order.
                                    val binding = MultiTabBinding(
                                        content as ConstraintLayout, iconView, labelsLayout, firstText,
                                        secondText, statusText, thirdText, divider
                                    )
                                    return OrganizationViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        val resourceName = content.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
