/*
 * Handles clicks for the screen's three header buttons, picking the action from the kind given at
 * construction: 0 clears the view model's router, 1 opens the filter dialog, and any other value
 * opens the menu.
 */
package app.list2

import android.view.View
import androidx.core.os.bundleOf
import app.filter.ui2.FilterFragment
import app.ui3.DialogHelper2

class MyIdeasClickListener(
        private val fragment: MyIdeasFragment,
        private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when(kind) {
            0 -> fragment.viewModel.clearRouter()
            1 -> {
                // The filters go under "selected_data", the same key MyIdeasRefreshListener reads
                // the chosen filters back from.
                val bundle = bundleOf("selected_data" to fragment.viewModel.filters.copy())
                bundle.putInt("screen_filter", 60)
                val dialog = FilterFragment()
                dialog.arguments = bundle
                // The dialog is shown on the child fragment manager, which is where
                // MyIdeasFragment registers its "filter.data" result listener.
                dialog.show(fragment.childFragmentManager, "")
            }
            else -> DialogHelper2.openMenu(fragment)
        }
    }
}
