/*
 * Shows one text row per company location, displaying its address.
 */
package app.ui.company

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AchieveItemBinding
import app.ui.views.ViewInflater
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.CompanyData

class CompanyNameAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val companies = ArrayList<CompanyData>()

    override fun getItemCount(): Int = companies.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = ViewInflater.inflate(parent, R.layout.company_name_item, parent, false)
        if (root == null) {
            throw NullPointerException("rootView")
        }
        // The inflated root must itself be an AppCompatTextView, since it serves as both root and
        // content view of the binding; any other root type makes this cast throw.
        val textView = root as AppCompatTextView
        return CompanyNameViewHolder(AchieveItemBinding(textView, textView, 6))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CompanyNameViewHolder
        (viewHolder.binding.contentView as AppCompatTextView).text = companies[position].address
    }
}
