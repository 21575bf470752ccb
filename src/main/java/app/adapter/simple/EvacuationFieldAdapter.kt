package app.adapter.simple

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.EvacuationItemBinding
import com.weltevik.managetogether.core.models.EvacuationField
import androidx.core.text.HtmlCompat
import java.util.regex.Pattern

/**
 * Adapter for building text views for evacuation fields.
 */

class EvacuationFieldAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the adapter is attached; reading the count or binding earlier throws
     * because the property is lateinit.
     */
    lateinit var items : List<EvacuationField>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching to the parent, so RecyclerView can add the row itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558649, parent, false)
        // id reported when a required child view is missing
        var missingId = 2131363117
        // The name view is checked first, so if both children are absent the error reports the
        // name view's id.
        val nameView = ViewBindings.findChildViewById<TextView>(view, 2131363117)
        if (nameView != null) {
            missingId = 2131363278
            val valueView = ViewBindings.findChildViewById<TextView>(view, 2131363278)
            if (valueView != null) {
                val layout = view as LinearLayout
                val binding = EvacuationItemBinding(layout, nameView, valueView, 1)
                return ItemViewHolder(binding)
            }
        }
        // Reached only when a child view is missing; the message names the resource of whichever
        // lookup failed first.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        val h: ItemViewHolder = holder as ItemViewHolder
        // Getting the fields from the array
        val entry = items[position]
        // binding the text views with binding object
        val fieldNameTextView = h.binding.nameView
        val fieldValueTextView = h.binding.valueView
        // setting name and value of fields
        val fieldNameResId = HtmlCompat.fromHtml(entry.fieldName ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The name is rendered as HTML, so markup in it shows formatted rather than as tags.
        fieldNameTextView.setText(fieldNameResId)
        val value = entry.fieldValue ?: ""

//		휴대전화 유형
        var m = Pattern.compile("^\\+7 \\(\\d{3}\\) \\d{3}-\\d{2}-\\d{2}$")
        var mat = m.matcher(value)
        // Only a value shaped exactly like "+7 (912) 345-67-89" matches, since the pattern is
        // anchored at both ends.
        if (mat.find())
        {
            //This suffices to make phone numbers clickable
            fieldValueTextView.setAutoLinkMask(Linkify.PHONE_NUMBERS)
            // The raw value is shown and phone linking is left to the auto-link mask.
            fieldValueTextView.setText(value)
            // This suffices to make clicking on the links work
            fieldValueTextView.setMovementMethod(LinkMovementMethod.getInstance())
        } else
        {
            fieldValueTextView.setAutoLinkMask(0)
            // 날자형식검사
            val datepattern = Pattern.compile("^\\d{2}.\\d{2}.\\d{4} \\d{2}:\\d{2}$")
            // The dots are unescaped and match any character, so "01/02/2024 10:30" also counts as
            // a date.
            val datematcher = datepattern.matcher(value)
            if (datematcher.find()) {
                // Dates are shown as plain text with no link handling.
                fieldValueTextView.setText(value)
            } else {
                // Just link any other text
                val valueResId = HtmlCompat.fromHtml(value ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Any other value is shown as HTML, with link clicks enabled below.
                fieldValueTextView.setText(valueResId)
                fieldValueTextView.setMovementMethod(LinkMovementMethod.getInstance())
            }
        }
    }
}
