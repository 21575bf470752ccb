package app.search2

import adapterdelegates.DiffItem
import android.text.Editable
import androidx.appcompat.app.AppCompatDialogFragment
import app.messages2.LoadedResult
import app.problemform.launchTask
import app.problemform.searchTask
import app.problem.ProblemLoadTask
import app.screens.LogInNavigation
import app.ui.AlternateConfigMode
import app.ui.views.setVisible

/**
 * Acts as one callback type for the theme search sheet, and `kind` picks the behaviour. Kind 0
 * shows search results, 1 reflects load state, 2 starts a search, 3 toggles the clear button, 4
 * clears the search, and 5 dismisses. Any other kind opens login and dismisses the dialog fragment
 * passed in. Each kind casts `value` to the type it expects.
 */
class SearchThemeCallbacks(
    private val dialog: SearchThemeBottomSheet,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null or empty list shows the no-results text and disables nested scrolling,
                // and the adapter gets an empty list.
                val items = value as List<DiffItem>?
                dialog.binding.tvNoResults.setVisible(items.isNullOrEmpty(), false)
                dialog.binding.rvThemes.setNestedScrollingEnabled(!items.isNullOrEmpty())
                dialog.themeAdapter.submitItems(
                    items.orEmpty(),
                )
            }

            1 -> {
                val loadTask = value as ProblemLoadTask
                // While the mode is AlternateConfigMode, the progress bar replaces the list and
                // the no-results text is hidden. Otherwise only the list is shown.
                dialog.binding.progressBar.setVisible(loadTask.mode is AlternateConfigMode, false)
                dialog.binding.rvThemes.setVisible(loadTask.mode !is AlternateConfigMode, false)
                if (loadTask.mode is AlternateConfigMode) {
                    dialog.binding.tvNoResults.setVisible(false, false)
                }
            }

            2 -> {
                // Fewer than 3 characters starts nothing. For example, "ab" is ignored, and "abc"
                // launches `searchTask` with phrase "abc", whose result comes back through kind 0.
                val editable = value as Editable?
                if (editable != null && editable.length >= 3) {
                    with(dialog.viewModel) {
                        val text = editable.toString()
                        launchTask(
                            searchTask, LoadedResult(
                                this, hashMapOf("phrase" to text),
                                SearchThemeCallbacks(dialog, 0), 3
                            )
                        )
                    }
                }
            }

            3 -> {
                val editable = value as Editable?
                dialog.binding.btnClearField.setVisible(!editable.isNullOrEmpty(), true)
            }

            4 -> {
                with(dialog.binding.findEditText) {
                    setText("")
                }
                // The list is emptied directly rather than through kind 0, so the no-results text
                // is not touched here.
                dialog.themeAdapter.submitItems(emptyList())
                dialog.binding.rvThemes.setNestedScrollingEnabled(false.not())
            }

            5 -> {
                dialog.dismiss()
            }

            else -> {
                // The passed value must be an AppCompatDialogFragment, otherwise the cast throws
                // before any navigation.
                val dialogFragment = value as AppCompatDialogFragment
                dialog.viewModel.router.navigateTo(LogInNavigation(true))
                dialogFragment.dismiss()
            }
        }
    }
}
