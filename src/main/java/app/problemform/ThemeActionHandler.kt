/*
 * Performs every UI action of the theme step, picking the behaviour by the mode fixed at
 * construction. The single argument is cast to the type that mode expects, so a mismatched pairing
 * throws ClassCastException. The modes cover dialog dismissal, the theme info dialog, the next,
 * skip, reload and send-error buttons, and three LiveData streams. They read the fragment's
 * adapter, binding and view model and write to the draft problem.
 */
package app.problemform

import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.ProblemMessageDialog
import com.weltevik.managetogether.core.models.Theme
import com.weltevik.managetogether.core.models.ThemeWrapper
import com.weltevik.managetogether.presentation.problem.SendProblemActivity
import app.dialog2.AppDialogFragment
import mapobjects.DialogCallback
import messages.showError
import app.problem.ProblemSaveTask
import screens.RouterScreen
import app.ui.views.setVisible

class ThemeActionHandler(private val fragment: ProblemThemeFragment, private val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            // Navigates with a RouterScreen first, then dismisses the dialog it was given.
            0 -> {
                val dialog = p1 as AppCompatDialogFragment
                fragment.viewModel.router.navigate(RouterScreen(true))
                dialog.dismiss()
            }
            // Shows the tapped theme's details in an AppDialogFragment. The cancel button is
            // hidden when themeOptionalPhoto is 0.
            1 -> {
                val theme = p1 as Theme
                val simpleDialog = theme.themeOptionalPhoto == 0
                val esiaRequired = theme.isNeedEsiaData

                val title = theme.themeName
                // Falls back to the need_esia_description string when the theme has no
                // description.
                val text = theme.themeDescription ?: fragment.getString(R.string.need_esia_description)
                val startButton = DialogButton(
                    title = fragment.getString(R.string.close_dialog_button_text),
                    color = DialogButtonColor.BLUE_CANCEL
                )

                val model = AppDialogSpec(
                    title = title,
                    message = text,
                    hideCancelButton = simpleDialog,
                    startButton = startButton,
                    esiaRequired = esiaRequired
                )
                val frag = AppDialogFragment.newInstance(null, model, false)
                frag.onDismissCallback = DialogCallback(26)
                frag.show(fragment.childFragmentManager, AppDialogFragment::class.simpleName)
            }
            2 -> {
                val view = p1 as View
                // A missing selected id becomes -1, which counts as nothing chosen and shows the
                // error text.
                val selectedPos = fragment.themesAdapter.selectedThemeId ?: -1
                if (selectedPos != -1) {
                    fragment.binding.footer.errorText.setVisible(false, false) // remove error
                    // Looks the theme up by id, not by position. If no item matches, the only
                    // effect is the hidden error.
                    val selectedTheme = fragment.themesAdapter.items.firstOrNull {
                        it.theme.themeId == fragment.themesAdapter.selectedThemeId
                    }?.theme
                    selectedTheme?.let {
                        // In edit mode only the view model's applyTheme runs. Otherwise the draft
                        // is updated, saved with ProblemSaveTask on the view model's executor, and
                        // the map form is opened.
                        if (fragment.viewModel.isEditing) {
                            fragment.viewModel.applyTheme(it)
                        } else {
                            fragment.applyTheme(it)
                            val viewModel = fragment.viewModel
                            viewModel.problem?.let { problem ->
                                viewModel.execute(viewModel.executor, ProblemSaveTask(viewModel, problem, 1))
                            }
                            fragment.viewModel.showMapForm()
                        }
                    }
                } else {
                    fragment.binding.footer.errorText.setVisible(true, false)
                    fragment.binding.footer.errorText.text = fragment.getString(R.string.no_theme_selected)
                }
            }
            3 -> {
                val view = p1 as View
                fragment.viewModel.submitProblem(null, false)
            }
            4 -> {
                val view = p1 as View
                fragment.viewModel.reload()
            }
            5 -> {
                val view = p1 as View
                (fragment.callback as SendProblemActivity).showSendError()
            }
            6 -> {
                val theme = p1 as Theme
                val problem = fragment.viewModel.problem
                val themeId = problem?.themeId
                // Clears location data only when the draft already had a theme that differs from
                // the adapter's selection. For example, a stored id of 3 with 5 selected triggers
                // resetProblem, while a first choice (null id) does not.
                if (problem?.themeId != null && themeId != fragment.themesAdapter.selectedThemeId) {
                    fragment.resetProblem()
                }
                fragment.applyTheme(theme)
                fragment.binding.footer.errorText.setVisible(false, false) // remove error

                fragment.viewModel.showMapForm()
            }
            // Replaces the whole list and redraws every row, then scrolls to the draft's theme
            // with a 20-pixel offset.
            7 -> {
                val list = p1 as List<ThemeWrapper>
                fragment.themesAdapter.apply {
                    items = list
                }
                fragment.themesAdapter.notifyDataSetChanged()

                // Returns early when there is no draft or theme id, so the list keeps its scroll
                // position.
                val selectedThemeId = fragment.viewModel.problem?.themeId ?: return
                val themePos = fragment.themesAdapter.items
                    .indexOfFirst { it.theme.themeId == selectedThemeId }

                fragment.linearLayoutManager.scrollToPositionWithOffset(
                    themePos, 20
                )
            }
            else -> {
                // A null message is ignored. After a non-null one is shown, null is posted, so a
                // later re-observation of addressLiveData receives null instead of the same
                // message again.
                val message = p1 as ProblemMessageDialog?
                message?.let {
                    showError(fragment, it)
                    fragment.viewModel.addressLiveData.postValue(null)
                }
            }
        }
    }
}
