package app.actions

import android.view.View

/** A click that runs [action]; [kind] names the call site. */
class ActionClickListener(
    private val action: () -> Any?,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        action()
    }
}
