package app.extensions

import androidx.fragment.app.Fragment
import app.problemform.ProblemMessageAction
import app.ui.MapIconFactory
import com.weltevik.managetogether.core.models.ProblemMessageDialog

/**
 * Shows a result message of the problem form. After a success (the report sent, the draft saved)
 * the form's activity closes once the message is closed, and the lists hear of it (ProblemMessageAction).
 */
fun Fragment.handleMessageDialog(dialog: ProblemMessageDialog) {
    val fragmentManager = childFragmentManager
    val onClosed = ProblemMessageAction(dialog, this, 1)
    MapIconFactory.showMessageDialog(requireActivity(), fragmentManager, true, dialog.message) { event, _ ->
        if (event == "onDestroyCallback") onClosed(fragmentManager.findFragmentByTag("AppDialogFragment"))
    }
}
