package app.ui.mask

import android.widget.EditText

/** The field's text without the mask's characters (digits only), or null when the field has no text. */
val EditText.unmaskedText: String?
    get() = text?.filter { it.isDigit() }?.toString()
