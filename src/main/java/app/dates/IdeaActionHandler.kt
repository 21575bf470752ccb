/*
 * Runs user actions for IdeaFragment, choosing the action by the integer kind fixed at
 * construction. Kind 0 takes a clicked IdeaDirection and opens its text screen. Kind 1 opens a
 * text screen for a web address built from the view model's projectId. Any other kind leaves the
 * screen through the router.
 */
package app.dates

import android.view.View
import app.screens.TextScreen
import com.weltevik.managetogether.core.models.IdeaDirection

class IdeaActionHandler(
    private val kind: Int,
    private val fragment: IdeaFragment
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val projectDirection = arg as IdeaDirection

                // directionType is set by IdeaStateObserver from the active stage. On an "idea"
                // stage, a logged-out user gets onNoNetwork instead of navigation.
                if (fragment.directionType == "idea" && !fragment.serviceContainer.isLoggedIn) {
                    fragment.viewModel.onNoNetwork()
                } else {
                    fragment.viewModel.router.navigateTo(TextScreen(projectDirection.direction_id, 0))
                }
            }

            1 -> {
                val v = arg as View
                val viewModel = fragment.viewModel
                viewModel.router.navigateTo(TextScreen("https://portal.example/crowd/" + viewModel.projectId))
            }

            else -> {
                val v = arg as View

                fragment.viewModel.router.exit()
            }
        }
    }
}
