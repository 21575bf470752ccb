package app.dates

/** Hands a listener's value on to [action] (the date list's draft callback). */
class DraftAdapter(private val action: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) = action(value)
}
