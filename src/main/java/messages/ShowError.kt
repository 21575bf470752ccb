package messages

import androidx.fragment.app.Fragment
import app.extensions.handleMessageDialog
import com.weltevik.managetogether.core.models.ProblemMessageDialog

/** Shows the problem request's message dialog on [fragment] (the form's error answers). */
fun showError(fragment: Fragment, dialog: ProblemMessageDialog) = fragment.handleMessageDialog(dialog)
