/*
 * Holds an editable row for a non-combo extra field and wires its listeners once at creation: a
 * text watcher, a focus listener that hides the keyboard, and a click action, each given this
 * holder. extraFields is the adapter's own list, so these listeners can find this row's state by
 * position.
 */
package app.adapter.list

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AchieveItemBinding
import app.problemform.ProblemFormCallback
import app.problemform.ProblemFormFragment
import app.galdavia.EditTextWatcher
import com.weltevik.managetogether.R
import ui.list.ClickListener as ClickAction

/**
 * Holder for text extra fields.
 * View type 0.
 */

class TextFieldViewHolder(
    val binding : AchieveItemBinding,
    extraFields : ArrayList<ExtraFieldState>,
    fragment : ProblemFormFragment,
    updateFieldStateCallback: ProblemFormCallback,
) : RecyclerView.ViewHolder(binding.rootView as EditText) {

    var bound: Boolean = false
    val extraFields : List<ExtraFieldState> = extraFields
    val updateFieldStateCallback = updateFieldStateCallback
    val textView: TextView

    init {
        textView = itemView.findViewById(R.id.achieve_list_tv)
        textView.addTextChangedListener(EditTextWatcher(this, 12))
        textView.onFocusChangeListener = HideKeyboardOnFocusLoss(this, fragment)
        textView.setOnClickListener(ClickAction(6, this, fragment))
    }
}
