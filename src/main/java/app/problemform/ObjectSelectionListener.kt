/*
 * Handles spinner selections in two modes, chosen by the constructor index. With index 0, target
 * is the form fragment and payload its object list: the selected id is stored as object_combo, and
 * the object address row shows only for id -1. With any other index, target is a
 * SpinnerViewHolder. Its row state gets the selected valId, and a change of the parent category
 * clears the child category or triggers loading through onFieldChanged or the payload function.
 */
package app.problemform

import android.view.View
import android.widget.AdapterView
import com.weltevik.managetogether.core.models.AdditionalValue
import app.adapter.list.SpinnerViewHolder
import views.setErrorShown
import app.ui.views.setVisible

class ObjectSelectionListener(
    private val index: Int,
    private val target: Any,
    private val payload: Any,
) : AdapterView.OnItemSelectedListener {
    /**
     * target and payload are cast per branch without checks, so the creator must pass the matching
     * types for its index.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (index) {
            0 -> {
                val owner = target as ProblemFormFragment
                val items = payload as List<AdditionalValue>
                owner.binding.objectSpinner.setErrorShown(false)
                val selectedObject = owner.binding.objectSpinner.adapter.getItem(position)
                // Items are matched by display name, so with duplicate names the first match wins.
                val selectedAdditionalValue = items.firstOrNull { v -> v.valName == selectedObject }
                // When no item matches, "-1" is stored, which is the same id that reveals the
                // object address row.
                owner.viewModel.problem?.extraData?.put("object_combo", selectedAdditionalValue?.valId ?: "-1")
                if (selectedAdditionalValue?.valId?.toIntOrNull() == -1) {
                    owner.binding.objectAddressText.setVisible(true, false)
                    owner.binding.objectAddressText.text = owner.viewModel.problem?.address
                    return
                }
                owner.binding.objectAddressText.setVisible(false, false)
                owner.binding.objectAddressText.text = ""
            }
            else -> {
                val selectedItem = parent.adapter.getItem(position)
                val holder = target as SpinnerViewHolder
                val onFieldChanged = holder.onFieldChanged
                val states = holder.items
                // The row's state is found through bindingAdapterPosition in the holder's items
                // list.
                val selected = states[holder.bindingAdapterPosition].field.fieldValues
                    ?.firstOrNull { it.valName == selectedItem }
                // A selection with no matching field value resets the state to "".
                states[holder.bindingAdapterPosition].value = selected?.valId ?: ""
                // Clearing the parent category also clears the child category
                if (states[holder.bindingAdapterPosition].field.tag == "shw_prnt_cat" && selected != null &&
                    selected.valId.isEmpty()) {
                    val categoryIndex = states.indexOfFirst { it.field.tag == "shw_category" }
                    if (categoryIndex > -1) {
                        states[categoryIndex].value = ""
                    }
                }
                // A non-empty parent id either reloads by tag or is parsed as Int for the payload
                // function, and toInt throws on non-numeric ids.
                if (states[holder.bindingAdapterPosition].field.tag == "shw_prnt_cat" && selected != null &&
                    selected.valId.isNotEmpty()) {
                    if (states[holder.bindingAdapterPosition].loadByTag) {
                        onFieldChanged(states[holder.bindingAdapterPosition].field.tag)
                    } else {
                        (payload as (Int) -> Unit)(selected.valId.toInt())
                    }
                }
                // Any non-empty selection reports its tag to onFieldChanged.
                if (selected != null && selected.valId.isNotEmpty()) {
                    onFieldChanged(states[holder.bindingAdapterPosition].field.tag)
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) { }
}
