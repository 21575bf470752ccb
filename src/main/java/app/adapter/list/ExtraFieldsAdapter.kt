/*
 * Shows the extra fields of the chosen categories in the problem form, one row per
 * ExtraFieldState: a spinner row for combo fields and an editable text row for all others. The
 * holders get the adapter's own fields list and the constructor callbacks, so their listeners read
 * and change row state by position. submitList replaces all rows; setFieldStateForTag sets the
 * error flag on rows by tag and redraws just those. Each bind sets input type, length filter,
 * hint, text, options, selection and error mark again, as views are recycled.
 */
package app.adapter.list

import android.content.Context
import android.text.InputFilter
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_NULL
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import app.binding.AchieveItemBinding
import app.problemform.ProblemFormAction
import app.problemform.ProblemFormCallback
import app.problemform.ProblemFormFragment
import com.weltevik.managetogether.R
import app.ui.views.ViewUtils

/**
 * This adapter is for appearance of extra fields in chosen categories in problem form
 */

class ExtraFieldsAdapter(
    val context: Context,
    val fragment: ProblemFormFragment,
    val onSubCategoryChanged: ProblemFormAction,
    val onRemoveError: ProblemFormAction,
    val updateFieldState: ProblemFormCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the contents of this list ever change, never the reference: every holder keeps this
     * same object and reads row state from it by position.
     */
    val fields = ArrayList<ExtraFieldState>()

    /** The rows as the form edits them in place (the same list as [fields]). */
    val items: ArrayList<ExtraFieldState> get() = fields

    /** Shows [states] as the rows. */
    fun submitList(states: List<ExtraFieldState>) {
        // When the caller passes this very list, clearing it first would leave nothing to copy, so
        // only the refresh runs.
        if (states !== fields) {
            fields.clear()
            fields.addAll(states)
        }
        notifyDataSetChanged()
    }

    /**
     * Every row with a matching tag gets the flag, and only rows whose flag really changes are
     * redrawn; for example two rows tagged phone, one already flagged, give one redraw.
     */
    fun setFieldStateForTag(tag : String, modified : Boolean) {
        var position = 0
        fields.forEach {
            if (it.extraField.tag == tag) {
                if (it.modified != modified) {
                    it.modified = modified
                    notifyItemChanged(position)
                }
            }
            position++
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the exact value combo gives the spinner type; any other field_type, null included,
        // gives the text type.
        return if (fields[position].extraField.field_type == "combo") 1
        else 0
    }

    override fun getItemCount(): Int {
        return fields.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val state = fields[position]
        val extra = state.extraField
        when (holder) {
            is TextFieldViewHolder -> {
                val binding = holder.binding
                val control = binding.contentView as EditText
                when (extra.field_type) {
                    // sets input type to standard text if not numeric
                    "numeric" -> {
                        control.setInputType(TYPE_CLASS_NUMBER)
                    }
                    "date", "datetime" -> {
                        control.setInputType(TYPE_NULL)
                    }
                    else -> {
                        control.setInputType(TYPE_CLASS_TEXT)
                    }
                }
                // Some tags override the input type
                when (extra.tag) {
                    "route_time" -> {
                        // Set null type to field
                        control.setInputType(TYPE_NULL)
                    }
                    "phone" -> {
                        // Phone keyboard, digits and plus only
                        control.setInputType(TYPE_CLASS_PHONE)
                        control.setKeyListener(DigitsKeyListener.getInstance("1234567890+"))
                    }
                }
                // limit input length
                if (extra.maxLength != null) {
                    control.filters = arrayOf(InputFilter.LengthFilter(extra.maxLength!!.toInt()))
                } else {
                    // An empty filter array removes a length limit left over from the row this
                    // view showed before.
                    control.filters = arrayOf<InputFilter>()
                }

                // The error mark follows modified, which setFieldStateForTag changes.
                ViewUtils.setErrorVisible(control, state.modified)
                control.hint = extra.textForUser
                control.setText(state.text)

                holder.bound = true
            }
            is SpinnerViewHolder -> {
                val values = extra.fieldValues.orEmpty()
                val texts = ArrayList<String?>(values.size)
                values.mapTo(texts) { input ->
                    input.valName
                }

                // first entry is selected when there is no text yet
                var selection = 0
                // Either the option's name or its id matches; for options Yes/1 and No/2, text 2
                // selects position 1 and text Maybe leaves the selection at -1.
                if (state.text.isNotEmpty()) {
                    selection = -1
                    for (i in values.indices) {
                        if (values[i].valName == state.text || values[i].valId == state.text) {
                            selection = i
                            break
                        }
                    }
                }
                val arrayAdapter = ArrayAdapter<String?>(context, R.layout.sppiner_list_item, R.id.achieve_list_description_tv, texts)
                val control = holder.binding.contentView as AppCompatSpinner
                control.adapter = arrayAdapter
                control.setSelection(selection)
                ViewUtils.setErrorVisible(control, state.modified)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val list = fields
        return when (viewType) {
            0 -> {
                // The inflated root must itself be the EditText, since the same view is used as
                // root and content of the binding.
                val v = LayoutInflater.from(parent.context).inflate(2131558501, parent, false)
                    ?: throw NullPointerException("rootView")
                val text = v as EditText
                TextFieldViewHolder(
                    AchieveItemBinding(text, text, 1),
                    list,
                    fragment,
                    updateFieldState
                )
            }
            1 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.recycler_list_spinner, parent, false)
                    ?: throw NullPointerException("rootView")
                // As with text rows, the spinner is both the root and the content view.
                val spinner = v as AppCompatSpinner
                SpinnerViewHolder(AchieveItemBinding(spinner, spinner, 0), list,
                    onSubCategoryChanged, onRemoveError)
            }
            else -> {
                // getItemViewType returns only 0 or 1, so this branch is not reached from it.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }
}
