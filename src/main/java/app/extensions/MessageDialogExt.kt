package app.extensions

import androidx.fragment.app.Fragment
import app.ui.MapIconFactory
import com.weltevik.managetogether.core.models.ProblemMessageDialog

/**
 * Shows a result message of the problem form. After a success (the report sent, the draft saved)
 * the form's activity closes once the message is closed.
 */
fun Fragment.handleMessageDialog(dialog: ProblemMessageDialog) {
    val activity = requireActivity()
    MapIconFactory.showMessageDialog(activity, childFragmentManager, true, dialog.message) { _, _ ->
        if (dialog.isSuccess) activity.finish()
    }
}
