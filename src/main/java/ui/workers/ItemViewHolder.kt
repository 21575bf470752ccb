package ui.workers

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.addresses.AddressesFragment
import app.binding.VariantBinding

/** Holder of the checkbox card (view type 0): a saved address. */
class ItemViewHolder(
    val binding: VariantBinding,
    val handler: AddressesFragment,
    val items: ArrayList<Any?>
) : RecyclerView.ViewHolder(binding.root) {

    val primaryInput: TextView get() = binding.quaternary as TextView

    val secondaryInput: TextView get() = binding.extra as TextView
}
