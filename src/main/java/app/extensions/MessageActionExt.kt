package app.extensions

import androidx.fragment.app.Fragment
import app.ui3.DialogHelper2
import com.weltevik.managetogether.R

/** A message with one OK button; [onPositive] runs with the dialog once it is pressed and closed. */
fun Fragment.showMessageDialog(title: String?, text: String?, onPositive: (Any?) -> Any?) =
    DialogHelper2.showDialog(this, title, text, getString(R.string.ok)) { dialog ->
        dialog.dismiss()
        onPositive(dialog)
    }
