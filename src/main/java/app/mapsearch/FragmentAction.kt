package app.mapsearch

import app.dialog2.AppDialogFragment
import app.navigation.commands.BackToCommand
import app.ui.BaseFragment

/**
 * The buttons of the "coming soon" dialog a screen shows (ActionDispatcher 14): kind 9 ("Go to
 * home") closes it and returns the screen stack to its root; any other kind ("Stay") only closes it.
 */
class FragmentAction(private val fragment: BaseFragment<*>, private val kind: Int) : (AppDialogFragment?, Any?) -> Unit {
    override fun invoke(dialog: AppDialogFragment?, button: Any?) {
        dialog?.dismiss()
        if (kind == 9) {
            fragment.router.dispatch(BackToCommand(null))
        }
    }
}
