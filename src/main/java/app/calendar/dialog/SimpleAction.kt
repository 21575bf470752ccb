package app.calendar.dialog

/** A dialog button with nothing more to do: the dialog closes itself ([kind] names the caller's case). */
class SimpleAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
