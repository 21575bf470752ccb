package services

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.setOnClickAction
import app.ui.views.ViewInflater
import app.ui.views.ViewUtils
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AvailableServiceEnum
import com.weltevik.managetogether.core.models.DigitalExternalSystems

/**
 * The digital services (external systems) a user can reach: icon, name and description. With
 * [AvailableServiceEnum.AVAILABLE_SERVICE_WITH_BUTTON] each row has an open button and only the button opens the
 * service; without it the whole row does. [markNew] shows the "new" mark of the services that have it. A click hands
 * the service to [onOpen].
 */
class ServicesAdapter(
    val context: Context,
    val markNew: Boolean = false,
    val type: AvailableServiceEnum,
    val onOpen: (DigitalExternalSystems) -> Any?
) : RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder>() {

    private val items = ArrayList<DigitalExternalSystems>()

    /** Asks for the digital card (the digital account sets ServicesLoadAction 1): the button of the services that need it. */
    var onItemClick: (() -> Any)? = null

    class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.service_icon)
        val name: TextView = view.findViewById(R.id.service_name)
        val description: TextView = view.findViewById(R.id.service_description)
        val newMark: TextView = view.findViewById(R.id.service_new)
        val open: Button = view.findViewById(R.id.service_open)
    }

    fun setItems(systems: List<DigitalExternalSystems>) {
        items.clear()
        items.addAll(systems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder =
        ServiceViewHolder(ViewInflater.inflate(parent, R.layout.item_digital_service, parent, false))

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val system = items[position]
        holder.name.text = system.system_name
        holder.description.text = system.description
        ViewUtils.setVisible(holder.description, !system.description.isNullOrEmpty(), false)
        ViewUtils.setVisible(holder.newMark, markNew && system.is_new, false)
        Glide.with(holder.icon).load(system.system_icon).into(holder.icon)
        val withButton = type == AvailableServiceEnum.AVAILABLE_SERVICE_WITH_BUTTON
        ViewUtils.setVisible(holder.open, withButton, false)
        // A service the resident reaches once the card is issued: its button asks for the card (onItemClick).
        val getCard = system.isShowButtonGetCard && onItemClick != null
        holder.open.setText(if (getCard) R.string.digital_card_get else R.string.service_open)
        if (withButton) {
            holder.itemView.setOnClickListener(null)
            holder.open.setOnClickAction { if (getCard) onItemClick?.invoke() else onOpen(system) }
        } else {
            holder.itemView.setOnClickAction { onOpen(system) }
        }
    }
}
