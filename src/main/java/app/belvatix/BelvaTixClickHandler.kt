/*
 * Runs one of the BelvaTix screen's click actions against the owning BelvaTixFragment, chosen by a
 * code fixed at construction. The actions leave or navigate through the view model's router, open
 * a phone or web intent, restart into IntroContainerActivity, or show a confirmation dialog. That
 * dialog's callback is itself a handler with code 0.
 */
package app.belvatix

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatDialogFragment
import app.calendar2.ScreenFactory
import app.ui.MapIconFactory
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity

internal class BelvaTixClickHandler(
    private val fragment: BelvaTixFragment,
    private val action: Int
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        when (action) {
            // Code 0 is the dialog's confirm callback: it dials the number held in the string
            // resource, then dismisses the dialog passed as the argument.
            0 -> {
                val dialog = value as AppCompatDialogFragment
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("tel:${fragment.getString(2131951721)}")
                    )
                )
                dialog.dismiss()
            }
            1 -> fragment.viewModel.router.exit()
            2 -> fragment.viewModel.router.exit()
            3 -> fragment.viewModel.router().navigateTo(ScreenFactory(19))
            4 -> fragment.viewModel.router().navigateTo(ScreenFactory(17))
            5 -> fragment.viewModel.router().navigateTo(ScreenFactory(18))
            6 -> fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://region.example/antivirus/")
                )
            )
            7 -> {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, IntroContainerActivity::class.java)
                // Together with finish() below, these flags start the intro activity in a new task
                // and remove the current activity, so Back does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                val activity = fragment.requireActivity()
                val fragmentManager = fragment.childFragmentManager
                val message = fragment.getString(2131951721)
                MapIconFactory.showSimpleDialog(
                    activity,
                    fragmentManager,
                    message,
                    { BelvaTixClickHandler(fragment, 0)(it) }
                )
            }
        }
        return Unit
    }
}
