package fragments

import androidx.fragment.app.Fragment
import app.ui3.DialogHelper2

/**
 * A message over [fragment]; with [buttonText] the dialog has that button, which closes it and runs
 * [onButton].
 */
fun showMessage(fragment: Fragment, title: String?, text: String?, buttonText: String?, onButton: () -> Any?) {
    if (buttonText == null) {
        DialogHelper2.showMessage(fragment, title, text)
    } else {
        DialogHelper2.showDialog(fragment, title, text, buttonText) {
            it.dismiss()
            onButton()
        }
    }
}
