/*
 * Shows a list of VoteLink entries as text rows. Each row's click goes through DismissHandler kind
 * 0, which passes the link, or an empty string, to onLinkClick. links must be set before the
 * adapter is queried.
 */
package app.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextLinearBinding
import app.ui.setOnClickAction
import app.vote.VoteDetailsClickHandler
import com.weltevik.managetogether.core.models.VoteLink
import java.util.ArrayList

class FilesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onLinkClick : VoteDetailsClickHandler? = null
    /**
     * getItemCount fails with UninitializedPropertyAccessException while links is unset.
     */
    lateinit var links : ArrayList<VoteLink>

    override fun getItemCount(): Int = links.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VoteLinkViewHolder(TextLinearBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VoteLinkViewHolder
        val link = links[position]
        when (link.type) {
            "file" -> {
            }
            "link" -> {
            }
            "video" -> {
            }
            else -> {
            }
        }
        holder.binding.textView.text = link.text

        // A new handler is set on every bind and replaces the old one, so a recycled row acts on
        // its current link.
        holder.itemView.setOnClickAction(DismissHandler(0, this, link))
    }
}
