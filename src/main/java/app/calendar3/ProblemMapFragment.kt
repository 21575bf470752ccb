package app.calendar3

import app.calendar2.ScreenFactory
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.views.ViewUtils
import ui.searchevents.SearchEventsDialogFragment

/**
 * The events screen's callbacks; caseId picks one: 0 the load state of the calendar view model
 * (progress shown and tabs locked while loading), 1 back, 2 to 5 the filter and search buttons (the
 * event search dialog), 6 the scanner.
 */
class ProblemMapFragment(val fragment: EventsFragment, val caseId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> when (p1) {
                AlternateConfigMode -> {
                    ViewUtils.setVisible(fragment.binding.pbEventsResourcesProgress, true, false)
                    fragment.setTabsEnabled(false)
                }
                DefaultConfigMode.SECOND -> {
                    ViewUtils.setVisible(fragment.binding.pbEventsResourcesProgress, false, false)
                    fragment.setTabsEnabled(true)
                }
                else -> {}
            }
            1 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            6 -> fragment.viewModel.router.navigateTo(ScreenFactory(23))
            else -> SearchEventsDialogFragment().show(fragment.childFragmentManager, "SearchEventsDialogFragment")
        }
    }
}
