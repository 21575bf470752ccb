package app.calendar3

/**
 * kind 9: a page of the event's tickets is being asked. Nothing changes on the screen yet, as
 * with the other calendar requests (their doOnSubscribe is empty); the end posts the state.
 */
class CalendarRef(private val viewModel: CalendarViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
