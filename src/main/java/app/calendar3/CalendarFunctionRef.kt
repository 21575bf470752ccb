package app.calendar3

import io.reactivex.rxjava3.functions.Action

/** kind 4: the tickets request ended either way: the outcome state is posted, as the events request does. */
class CalendarFunctionRef(private val viewModel: CalendarViewModel, private val kind: Int) : Action {
    override fun run() {
        viewModel.postState(false)
    }
}
