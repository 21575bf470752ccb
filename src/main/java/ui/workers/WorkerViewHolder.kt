package ui.workers

import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.addresses.AddressesFragment
import app.binding.MultiTabBinding
import app.calendar.dialog.LambdaDispatcher

/** Holder of the auto-complete card (view type 1): a new address typed with suggestions. */
class WorkerViewHolder(
    val binding: MultiTabBinding,
    val handler: AddressesFragment,
    val items: ArrayList<Any?>,
    val listener: LambdaDispatcher?
) : RecyclerView.ViewHolder(binding.root) {

    /** The suggestions now in the drop-down, in the drop-down's order. */
    val suggestions: ArrayList<WorkerLocation> = ArrayList()

    val addressView: AutoCompleteTextView get() = binding.labelTwo as AutoCompleteTextView

    val primaryInput: TextView get() = binding.viewTwo as TextView

    val secondaryInput: TextView get() = binding.viewThree as TextView
}
