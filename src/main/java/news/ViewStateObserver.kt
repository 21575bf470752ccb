/*
 * Updates the news screen's visibility from one of two LiveData streams chosen by kind. With kind
 * 0, it shows the progress bar while loading is true and the list once it is false. With any other
 * kind, it shows the empty text only when the state is BaseUiState and ignores every other state.
 */
package news

import androidx.lifecycle.Observer
import app.ui.views.ViewUtils

class ViewStateObserver(private val fragment: NewsFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The refresh spinner stops on every loading change, true or false; a null value
                // fails the Boolean cast.
                fragment.binding.panel.swipeRefresh.isRefreshing = false
                if (value as Boolean) {       // first load progress
                    ViewUtils.setVisible(fragment.binding.panel.emptyText, false, false)
                    ViewUtils.setVisible(fragment.binding.panel.recyclerView, false, false)
                    ViewUtils.setVisible(fragment.binding.progressBar, true, false)
                } else {                        // load complete
                    fragment.binding.panel.swipeRefresh.isRefreshing = false
                    // A false that arrives after an empty state hides the empty text again.
                    ViewUtils.setVisible(fragment.binding.panel.emptyText, false, false)
                    ViewUtils.setVisible(fragment.binding.progressBar, false, false)
                    ViewUtils.setVisible(fragment.binding.panel.recyclerView, true, false)
                }
            }
            else -> {
                if (value as ClickCallback is BaseUiState) {           // state empty
                    ViewUtils.setVisible(fragment.binding.progressBar, false, false)
                    fragment.binding.panel.swipeRefresh.isRefreshing = false
                    ViewUtils.setVisible(fragment.binding.panel.recyclerView, false, false)
                    ViewUtils.setVisible(fragment.binding.panel.emptyText, true, false)
                }
            }
        }
    }
}
