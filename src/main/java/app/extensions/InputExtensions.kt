package app.extensions

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.weltevik.managetogether.R

/** Marks a text field as wrong (activated state, which its background shows) or clears the mark. */
fun View.setFieldError(error: Boolean) {
    isActivated = error
}

/** Marks an image slot as wrong (activated state) or clears the mark. */
fun ImageView.setImageError(error: Boolean) {
    isActivated = error
}

fun View.setPaddings(left: Int, top: Int, right: Int, bottom: Int) {
    setPadding(left, top, right, bottom)
}

/** Limits the field to the message length the character counter counts down from. */
fun EditText.configureInput(context: Context) {
    filters = arrayOf(InputFilter.LengthFilter(context.resources.getInteger(R.integer.max_char_count)))
}

/** Shows the view when [visible], else takes it out of the layout (GONE). */
fun View.onlyVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Marks an input as wrong or clears the mark, as setFieldError does. */
fun View.showError(error: Boolean) = setFieldError(error)
