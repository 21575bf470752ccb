/*
 * Turns a one-argument callback into a navigation action on the owning fragment, with the action
 * chosen by kind. Kind 0 opens the detail screen for an ApprovedCompany; kinds 1 to 3 navigate to
 * a ScreenFactory screen; any other kind leaves through the router.
 */
package app.company

import android.view.View
import app.calendar2.ScreenFactory
import app.screens.DetailScreen
import com.weltevik.managetogether.core.models.ApprovedCompany

// kind selects which of the owner's actions this callback performs
class ActionClickListener(
    val owner: MyPreferencesFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // An argument that is not an ApprovedCompany throws ClassCastException here.
                val company = p1 as ApprovedCompany
                owner.viewModel.navigator.navigate(DetailScreen(company))
            }
            1 -> {
                val view = p1 as View
                // Kinds 1 and 2 both open ScreenFactory(21).
                owner.viewModel.navigator.navigate(ScreenFactory(21))
            }
            2 -> {
                val view = p1 as View
                owner.viewModel.navigator.navigate(ScreenFactory(21))
            }
            3 -> {
                val view = p1 as View
                owner.viewModel.navigator.navigate(ScreenFactory(13))
            }
            else -> {
                // Kinds outside 0 to 3, negatives included, land here.
                val view = p1 as View
                owner.router().exit()
            }
        }
    }
}
