/*
 * A function object whose kind, fixed at construction, picks the action each call runs: 0 opens a
 * detail screen, 1 shows an informational dialog, 2 exits the router, and any other kind reads its
 * argument as a LoadState to drive the owner's progress bar. CalendarFragment creates one instance
 * per button and one for its result observer, so only the observer kind uses the argument.
 */
package app.calendar2

import app.dialog2.AppDialogFragment
import app.notifications.ModuleLambda
import app.screens.DetailScreen
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.views.setVisible
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor

class CalendarActions(
    private val owner: CalendarFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = owner.viewModel
                viewModel.router.navigateTo(DetailScreen(null, 0))
            }
            1 -> {
                val title = owner.getString(2131952318)
                val message = owner.getString(2131952317)
                val icon = 2131231593
                val buttonText = owner.getString(2131952777)
                val button = DialogButton(buttonText, DialogButtonColor.BLUE_CANCEL)
                val spec = AppDialogSpec(titleImage = icon, title = title, text = message, btnMiddle = button)
                // The dialog has a single middle button, which uses the blue cancel colour.
                val dialog = AppDialogFragment.newInstance(null, spec, false)
                dialog.onDestroyCallback = { ModuleLambda(17).invoke(it) }
                dialog.show(owner.childFragmentManager, AppDialogFragment::class.simpleName)
            }
            // Leaves the calendar by exiting the current screen through the view model's router.
            2 -> owner.viewModel.router.exit()
            else -> {
                // Shows the progress bar while loading and hides it once done
                val state = value as LoadState
                // Only these two states change visibility; any other LoadState leaves the progress
                // bar as it was.
                if (state == AlternateConfigMode) {
                    owner.binding.progressBar.setVisible(true, false)
                } else if (state == DefaultConfigMode.SECOND) {
                    owner.binding.progressBar.setVisible(false, false)
                }
            }
        }
    }
}
