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

    init {
        val spinner = itemView.findViewById<Spinner>(R.id.achieve_list_sp)
        // Choosing a spinner item is reported through subCategoryCallback.
        spinner.onItemSelectedListener = ObjectSelectionListener(1, this, subCategoryCallback)
    }
}
