/*
 * One function type whose behavior depends on kind. Kind 0 clears the search text and kind 1
 * dismisses the sheet. Kind 2 casts its argument to MessageSearch and navigates to that message.
 * Any other kind casts the argument to BaseItem and renders the search state.
 */
package app.ui2

import app.screens.EposOrMessageScreen
import app.ui.views.setVisible

import com.weltevik.managetogether.core.models.MessageSearch

class SearchClickHandler(val fragment: RepositorySource,
                         val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                fragment.binding.searchInput.text?.clear()
            }
            1 -> {
                fragment.dismiss()
            }
            2 -> {
                // Throws ClassCastException for any argument that is not a MessageSearch; the
                // adapter only passes its own items.
                val data = p1 as MessageSearch
                fragment.hostViewModel.hasMore = true
                fragment.searchViewModel.router.navigateTo(
                    EposOrMessageScreen(null, data.id, 1))
            }
            else -> {
                val item = p1 as BaseItem
                when (item) {
                    is SearchDataState -> {
                        val text = fragment.binding.searchInput.text
                        // Empty input shows the placeholder even when results exist, and the
                        // adapter is not updated, so it keeps its previous list.
                        if (text == null || text.isEmpty()) {
                            fragment.binding.recyclerView.setVisible(false, false)
                            fragment.binding.placeholder.setVisible(true, false)
                        }
                        else {
                            fragment.binding.placeholder.setVisible(false, false)
                            fragment.binding.recyclerView.setVisible(true, false)
                            fragment.adapter.updateItems(item.data)
                        }
                    }
                    is DefaultItem -> { /*NO-OP*/ }
                }
            }
        }
    }
}
