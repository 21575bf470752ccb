package app.adapter.list

import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import app.binding.AchieveItemBinding
import app.problemform.ObjectSelectionListener
import app.problemform.ProblemFormAction
import com.weltevik.managetogether.R

/**
 * Holder for selection extra fields.
 * View type 1.
 */

class SpinnerViewHolder(
    val binding : AchieveItemBinding,
    extraFields : ArrayList<ExtraFieldState>,
    subCategoryCallback : ProblemFormAction,
    removeErrorStateCallback : ProblemFormAction,
) : RecyclerView.ViewHolder(binding.rootView as AppCompatSpinner) {

    /**
     * This is the same list object the adapter holds, so later edits to the list are visible here.
     */
    val extraFields : List<ExtraFieldState> = extraFields
    val removeErrorStateCallback = removeErrorStateCallback

    /** The rows' states as the selection listener reads them; the same list as [extraFields]. */
    val items: List<ExtraFieldState> get() = extraFields

    /** A field got a value: its error mark goes away (the tag names the field). */
    val onFieldChanged: (String) -> Unit = { tag -> removeErrorStateCallback(tag) }

    init {
        val spinner = itemView.findViewById<Spinner>(R.id.achieve_list_sp)
        // Choosing a spinner item is reported through subCategoryCallback.
        spinner.onItemSelectedListener = ObjectSelectionListener(1, this, subCategoryCallback)
    }
}
