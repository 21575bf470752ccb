/*
 * Serves as one callback type whose behaviour is chosen by an integer. Some kinds register
 * view-model factories on a Koin Module, four kinds dismiss a dialog, and most kinds log a
 * Throwable through Timber. Each branch casts arg without checking, so an argument that is null or
 * of the wrong type for its kind throws when the cast runs.
 */
package presentation.cabinet

import achievements.AchievementsViewModel
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import app.avatar2.AvatarViewModel
import ui.cabinet.CabinetStateViewModel as CabinetViewModel
import app.cabinet.CabinetSettingsViewModel
import app.drafts.state.DraftsViewModel
import timber.log.Timber
import app.lanvonia.MapPlacesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import app.points.PointsViewModel
import app.pointshistory.LoadedResult as PointsHistoryViewModel
import ui.pointshowto.PointsHowToViewModel
import quarinex.AuthViewModel
import app.belvatix.BelvaTixViewModel
import app.vote.VoteViewModel

// Shared callbacks: Koin module declarations, dialog dismissal and error logging; kind selects the action.
class CabinetModules(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            // Kind 0 registers the cabinet-related view models. Each get() resolves a constructor
            // parameter from the Koin graph when the view model is created, so those types must be
            // declared in the same graph.
            0 -> (arg as Module).apply {
                viewModel { AchievementsViewModel(get(), get()) }
                viewModel { CabinetSettingsViewModel(get(), get()) }
                viewModel { CabinetViewModel() }
                viewModel { AvatarViewModel(get(), get()) }
            }
            // Kinds 1 and 13 need a DialogFragment, while 2 and 14 need an
            // AppCompatDialogFragment. An AppCompatDialogFragment is also a DialogFragment, so it
            // would pass either branch.
            1, 13 -> (arg as DialogFragment).dismiss()
            2, 14 -> (arg as AppCompatDialogFragment).dismiss()
            // Nineteen kinds share this branch, and each of them expects a Throwable.
            3, 4, 5, 7, 9, 10, 11, 12, 15, 16, 17, 19, 20, 21, 22, 23, 25, 26, 27 ->
                Timber.e(arg as Throwable)
            6 -> (arg as Module).apply {
                viewModel { DraftsViewModel(get(), get(), get()) }
            }
            8 -> (arg as Module).apply {
                viewModel { MapPlacesViewModel(get(), get(), get(), get()) }
            }
            18 -> (arg as Module).apply {
                viewModel { BelvaTixViewModel(get(), get(), get()) }
            }
            24 -> (arg as Module).apply {
                viewModel { AuthViewModel(get(), get(), get()) }
            }
            28 -> (arg as Module).apply {
                viewModel { PointsViewModel(get(), get()) }
                viewModel { PointsHistoryViewModel() }
                viewModel { PointsHowToViewModel() }
            }
            else -> (arg as Module).apply {
                // Reached by any kind not listed above, such as 29 or -1, so those values also
                // expect a Module.
                viewModel { VoteViewModel(get(), get(), get()) }
            }
        }
    }
}
