/*
 * Routes the search dialog's UI callbacks by a numeric action code fixed at construction. Code 0
 * clears the input, the query and the list, and code 1 closes the dialog. Codes 2 and 3 react to
 * the view model's LiveData, and any other code hands a paged result list to the adapter. Each
 * call reads the dialog's binding, view model and adapter directly, so it must only run while the
 * dialog's view exists.
 */
package ui.searchevents

import androidx.paging.PagedList
import com.weltevik.managetogether.core.models.EventResponse
import com.weltevik.managetogether.R
import app.ui3.DialogHelper2
import app.calendar3.CalendarUiState
import app.calendar3.SearchErrorState
import app.calendar3.LoadedResult as SearchListState
import app.calendar3.SearchState
import app.ui.views.ViewUtils

class DialogActionListener(private val dialog: SearchEventsDialogFragment, private val action: Int) :
    (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (action) {
            0 -> {
                dialog.binding.searchInput.text?.clear()
                // Clearing the text fires the input's change listener, which stores an empty query
                // and restarts the countdown, so the query is set to null only after that.
                dialog.viewModel.searchQuery = null
                dialog.adapter?.submitList(null)
            }

            1 -> {
                dialog.dismiss()
            }

            2 -> {
                val show = obj as Boolean
                ViewUtils.setVisible(dialog.binding.eventsList, show, false)
            }

            3 -> {
                val state = obj as CalendarUiState
                ViewUtils.setVisible(dialog.binding.progressBar, state is SearchState, false)
                ViewUtils.setVisible(dialog.binding.messageText, state is SearchListState, false)
                // On error the top margin is applied again and the bottom margin goes back to 0,
                // which undoes any bottom offset set by onIndexSelected.
                if (state is SearchErrorState) {
                    DialogHelper2.showMessage(
                        dialog, dialog.getString(R.string.err_error_title),
                        dialog.getString(R.string.err_failed_to_load_list)
                    )
                    val densityOffsetTemp = dialog.densityOffset
                    if (densityOffsetTemp != null) {
                        ViewUtils.setMargins(
                            dialog.binding.contentLayout,
                            0,
                            densityOffsetTemp,
                            0,
                            0
                        )
                    }
                }
            }

            else -> {
                val list: PagedList<Any> = obj as PagedList<Any>
                dialog.adapter?.submitList(list as PagedList<EventResponse>)
            }
        }
    }
}
