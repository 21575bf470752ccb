/*
 * Routes the screen's click, list-item and loading callbacks to one Function1, whose branch is
 * picked by the actionId given at construction. Ids 0 to 2 drive the router or the drawer and
 * ignore the argument. Id 3 expects the tapped category, and any other id treats the argument as a
 * loading flag.
 */
package app.obmetro

import app.screens.ScreenFactory
import app.ui.views.ViewUtils
import com.weltevik.managetogether.core.models.OpenDataCategory
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity

class ObmeTroActions(
    private val fragment: ObmeTroFragment,
    private val actionId: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> fragment.viewModel.value.router.exit()
            1 -> fragment.viewModel.value.router
                .navigateTo(ScreenFactory())
            // The cast throws ClassCastException if the fragment is hosted by any other activity.
            2 -> (fragment.activity as IntroContainerActivity).setDrawerOpen(true)
            3 -> {
                val category = p1 as OpenDataCategory
                val i = category.preview_id
                // preview_id 23 and 65 open fixed external pages, and 84 opens the portal page at
                // the category's preview_link; every other id, null included, navigates in-app to
                // a screen built from the category.
                if (i == null || i != 23) {
                    if (i == null || i != 65) {
                        if (i == null || i != 84) {
                            fragment.viewModel.value.router
                                .navigateTo(
                                    ScreenFactory(
                                        category,
                                        true
                                    )
                                )
                        } else fragment.openUrl(
                            "https://portal.example" + category.preview_link
                        )
                    } else fragment.openUrl("https://maps.example/public/transport/keep-map")
                } else fragment.openUrl("http://portal.example/rms/")
            }
            else -> {
                // This is the fallback branch, reached with actionId 4 from the errorData
                // observer, so p1 must be a Boolean loading flag. The list is hidden while
                // loading and shown again when loading ends.
                val isLoading = p1 as Boolean
                ViewUtils.setVisible(fragment.binding.progressBar, isLoading, false)
                ViewUtils.setVisible(fragment.binding.recyclerView, !isLoading, false)
            }
        }
    }
}
