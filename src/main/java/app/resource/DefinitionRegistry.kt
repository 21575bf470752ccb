package app.resource

import androidx.fragment.app.Fragment
import app.ui.MapIconFactory
import com.weltevik.managetogether.core.models.ProblemMessageDialog

/**
 * Shows the form's server message (title and text of a [ProblemMessageDialog]) over a form step;
 * the OK button closes it.
 */
object DefinitionRegistry {

    fun showProblemMessage(fragment: Fragment, config: ProblemMessageDialog) {
        MapIconFactory.showDialog(
            fragment.requireActivity(),
            fragment.childFragmentManager,
            config.title,
            config.message
        ) { it.dismiss() }
    }

    fun showMessageDialog(fragment: Fragment, dialog: ProblemMessageDialog) = showProblemMessage(fragment, dialog)

    /** A list of the given items (the photo viewer takes a list). */
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}
