/*
 * Adapts a list of Participant objects to RecyclerView rows: replacing participants, or its alias
 * items, refreshes the whole list, each row is inflated from ItemParticipantBinding, and
 * ParticipantViewHolder.bind fills it.
 */
package app.telraro

import app.binding.ItemParticipantBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.core.models.Participant

class ParticipantAdapter(val context: Context) : RecyclerView.Adapter<ParticipantViewHolder>() {
    var participants: List<Participant> = ArrayList()
        set(value) {
            field = value
            // Every assignment redraws all rows, with no diffing between the old and new lists.
            notifyDataSetChanged()
        }
    var items: List<Participant>
        get() = participants
        set(value) { participants = value }

    override fun getItemCount(): Int = participants.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            return ParticipantViewHolder(this@ParticipantAdapter, this)
        }
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participant = participants[position]
        holder.bind(participant)
    }
}
