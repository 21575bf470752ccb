package app.epos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemConsumedServiceBinding
import app.calvador.ConsumedServicesAdapter
import com.weltevik.managetogether.core.models.EposEvent

/** The EPOS history: one row per event (its service and when it was used), as the visited events list. */
class EposHistoryAdapter : RecyclerView.Adapter<ConsumedServicesAdapter.ServiceViewHolder>() {

    val items = ArrayList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsumedServicesAdapter.ServiceViewHolder =
        ConsumedServicesAdapter.ServiceViewHolder(ItemConsumedServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ConsumedServicesAdapter.ServiceViewHolder, position: Int) {
        val event = items[position] as? EposEvent ?: return
        holder.binding.serviceName.text = event.service_name
        holder.binding.createdAt.text = event.created_at
    }

    override fun getItemCount(): Int = items.size

    /** Shows [list] in place of the rows shown so far. */
    fun update(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
