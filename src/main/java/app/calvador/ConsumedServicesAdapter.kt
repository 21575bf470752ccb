/*
 * Binds a paged list of untyped items to rows that show a consumed service's name and creation
 * time. Rows whose item is not an EposEvent are left untouched. The shared DIFF callback matches
 * rows by reference and compares their contents with equals.
 */
package app.calvador

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemConsumedServiceBinding
import com.weltevik.managetogether.core.models.EposEvent

/** The visited events (consumed services): each row shows the service's name and when it was used. */
class ConsumedServicesAdapter : PagedListAdapter<Any, ConsumedServicesAdapter.ServiceViewHolder>(DIFF) {

    class ServiceViewHolder(val binding: ItemConsumedServiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder =
        ServiceViewHolder(ItemConsumedServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        /**
         * getItem returns null for a placeholder that is not loaded yet; the safe cast turns that,
         * or any other type, into an early return, so the holder keeps its earlier text.
         */
        val event = getItem(position) as? EposEvent ?: return
        holder.binding.serviceName.text = event.service_name
        holder.binding.createdAt.text = event.created_at
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Identity is by reference, so an item reloaded as a new but equal object counts as a
            // different row.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === newItem
            @Suppress("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
