package actions

import app.ui.BaseFragment

/**
 * Click and observer callbacks of several screens; kind picks the behaviour and target must be the
 * screen that kind expects.
 *
 * Kinds 3 (information detail's close button) and 11 (shop's back button) leave the screen through
 * its router. Kind 2 is the QR dialog's observer of CalendarViewModel.selectedDays, which nothing
 * in the app posts; its value is ignored.
 */
class ActionCallback(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> Unit
            else -> (target as BaseFragment<*>).router.exit()
        }
        return Unit
    }
}
