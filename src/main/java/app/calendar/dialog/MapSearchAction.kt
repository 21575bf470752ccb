package app.calendar.dialog

/**
 * A dialog's close callback that does nothing more than let the dialog go; [kind] names the screen
 * it belongs to (20: the pass reason screen's error dialog).
 */
class MapSearchAction(private val kind: Int) : (String) -> Unit {
    override fun invoke(event: String) {
    }
}
