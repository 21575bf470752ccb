/*
 * Fills one participant row from a Participant: the name, one contact line and a status label that
 * hides when there is no status.
 */
package app.telraro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemParticipantBinding
import com.weltevik.managetogether.core.models.Participant

/** One member of an eco action: name, contact (e-mail or phone) and registration status. */
class ParticipantViewHolder(val adapter: ParticipantAdapter, val binding: ItemParticipantBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(participant: Participant) {
        binding.nameText.text = participant.contactFio
        // The e-mail wins when both are set; the phone shows only when the e-mail is null.
        binding.contactText.text = participant.contactEmail ?: participant.contactPhone
        binding.statusText.text = participant.status
        // The label's visibility follows the status value, so a reused row does not keep an old
        // label.
        binding.statusText.visibility = if (participant.status == null) View.GONE else View.VISIBLE
    }
}
