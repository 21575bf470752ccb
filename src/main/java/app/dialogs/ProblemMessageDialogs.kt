package app.dialogs

import androidx.fragment.app.Fragment
import app.resource.DefinitionRegistry
import com.weltevik.managetogether.core.models.ProblemMessageDialog

/** Shows the server's message (title and text) over this screen; OK closes it. */
fun Fragment.showProblemMessageDialog(dialog: ProblemMessageDialog) = DefinitionRegistry.showProblemMessage(this, dialog)
