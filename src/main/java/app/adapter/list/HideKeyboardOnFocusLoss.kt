/*
 * When a text field row loses focus, clears that row's error flag through the holder's update
 * callback if the field has text, then hides the soft keyboard for the view's window; gaining
 * focus does nothing.
 */
package app.adapter.list

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment

class HideKeyboardOnFocusLoss(
    val holder: TextFieldViewHolder,
    val fragment: Fragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (holder.textView.text.toString().isNotEmpty()) {
                // Looks up the bound field by adapter position, skipped when the row no longer
                // has a valid position.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The position indexes the same list the adapter binds, so it names this row's
                    // state.
                    val state = holder.extraFields[position]
                    val tag = state.extraField.tag
                    holder.updateFieldStateCallback.invoke(tag, false)
                }
            }

            val inputMethodManager = fragment.requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
