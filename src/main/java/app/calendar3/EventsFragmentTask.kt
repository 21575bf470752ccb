package app.calendar3

/** Deferred steps of the events screen; kind 1 selects the tab of the page the view model is on. */
class EventsFragmentTask(private val fragment: EventsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1 && fragment.view != null) {
            fragment.binding.tlEvents.getTabAt(fragment.viewModel.currentPage)?.select()
        }
    }
}
