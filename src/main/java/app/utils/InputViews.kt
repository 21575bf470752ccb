package app.utils

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.weltevik.managetogether.R

/** Lets the user type into the input again (true) or locks it while a request runs (false). */
fun View.setInputEnabled(enabled: Boolean) {
    isEnabled = enabled
}

/** Gives the input its suggestion drop-down, empty until the first suggestions arrive. */
fun AutoCompleteTextView.setupAutoComplete(context: Context) {
    setAdapter(ArrayAdapter(context, R.layout.dropdown_menu_item, R.id.dropdown_item, ArrayList<String>()))
}
