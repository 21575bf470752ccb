/*
 * Runs one log-in screen action, chosen by a kind fixed at construction. It serves both as a click
 * action, where the argument is cast to View, and as a LiveData observer, where it is cast to
 * String? or Boolean. Every branch reads the fragment's binding or viewModel, so the fragment's
 * view must exist when it runs. Kind 10 builds the password-reset sheet, and a non-empty entry
 * there starts a LoginRequestTask. Kinds not listed, 11 among them, fall to the closing branch.
 */
package app.viewmodel2

import android.view.View
import app.dialog2.AppDialogFragment
import app.extensions.hideKeyboard
import app.screens.ScreenFactory
import app.ui3.DialogHelper2
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.EditTextData
import com.weltevik.managetogether.presentation.auth.LogInActivity

// Click and observer callbacks of the log-in screen; kind selects the action.
class LoginClickHandler(
    private val fragment: LogInFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * A null message falls back to two resource strings joined by one space.
     */
    override fun invoke(it: Any?) { when (kind) { 0 -> { val fragment = fragment; val text: String? = it as String?;
        DialogHelper2.showMessage(fragment, null, text ?: "${fragment.requireContext().getString(
            R.string.exception_message)} ${fragment.requireContext().getString(R.string.exception_repeat)}")
    }
        // Clearing the field fires its ClearButtonWatcher, which then hides the email clear
        // button.
        1 -> { val fragment = fragment; val it: View = it as View;
            fragment.binding.etEmail.text.clear()
            fragment.binding.etEmail.requestFocus()
        }
        2 -> { val fragment = fragment; val it: View = it as View;
            fragment.binding.etPassword.text.clear()
            fragment.binding.etPassword.requestFocus()
        }
        // True selects the look_login and look_username pair. False selects the exception title
        // with look_text.
        3 -> { val fragment = fragment; val isEmpty = it as Boolean;
            DialogHelper2.showInfoDialog(fragment, fragment.getString(if (isEmpty) R.string.look_login else R.string.exception_message),
                fragment.getString(if (isEmpty) R.string.look_username else R.string.look_text))
        }
        // On success the host activity must be a LogInActivity, or the cast throws. On failure
        // only the password is cleared and the email is kept.
        4 -> { val fragment = fragment; val success = it as Boolean;
            if (success) {
                (fragment.activity as LogInActivity).returnDeepLinkResult()
                fragment.viewModel.close()
            } else {
                fragment.binding.etPassword.text.clear()
            }
        }
        // This observes errorLiveData: true shows the fragment's dialog, and false dismisses it.
        5 -> { val fragment = fragment; val show = it as Boolean;
            if (show) {
                fragment.onAlternateState()
            } else {
                fragment.dismissDialog()
            }
        }
        6 -> { val fragment = fragment; val it: View = it as View;
            fragment.requireActivity().hideKeyboard()
            // The field texts are passed as typed, untrimmed.
            fragment.viewModel.logIn(fragment.binding.etEmail.text.toString(),
                fragment.binding.etPassword.text.toString())
        }
        7 -> { val fragment = fragment; val it: View = it as View;
            // The two social buttons differ only in the key given to ScreenFactory.
            fragment.viewModel.router.navigateTo(ScreenFactory("SOCIAL_VK", false, 1))
        }
        8 -> { val fragment = fragment; val it: View = it as View;
            fragment.viewModel.router.navigateTo(ScreenFactory("SOCIAL_ESIA", false, 1))
        }
        9 -> { val fragment = fragment; val it: View = it as View;
            fragment.viewModel.onRegistrationClick()
        }
        10 -> {
        val fragment = fragment; val it: View = it as View;
            // Each tap builds a new sheet and replaces the stored one. onStop and onResume then
            // read that stored instance.
            fragment.bottomSheet = AppDialogFragment.newInstance(null as ByteArray?,
            AppDialogSpec(
                title = fragment.getString(R.string.toolbar_support),
                text = fragment.getString(R.string.foot_v2),
                editText = EditTextData(null, fragment.getString(R.string.support_inapp_hint), false),
                btnTop = DialogButton(fragment.getString(R.string.toolbar_support),
                    DialogButtonColor.BLUE),
                btnBottom = DialogButton(fragment.getString(R.string.dialog_cancel_button),
                    DialogButtonColor.BLUE_CANCEL)))
            fragment.bottomSheet!!.onDismissCallback = { it?.dismiss() }
            // The text sent is the e-mail to reset the password for; empty text keeps the sheet
            // open.
            fragment.bottomSheet!!.secondaryActionHandle = { dialog, value ->
                val email = value as String
                if (email.isNotEmpty()) {
                    val viewModel = fragment.viewModel
                    // A non-zero kind makes LoginRequestTask send the reset request for this
                    // email.
                    viewModel.runIfConnected(viewModel.context, LoginRequestTask(viewModel, email, 1))
                    // An analytics event is recorded before the sheet is closed.
                    viewModel.statisticManager.trackEvent("\u041d\u0430\u0436\u0430\u0442\u0438\u0435 \u043d\u0430 \u043a\u043d\u043e\u043f\u043a\u0438 \"\u0417\u0430\u0431\u044b\u043b\u0438 \u043f\u0430\u0440\u043e\u043b\u044c\" \u0432 \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u0438")
                    dialog?.dismiss()
                }
            }
            fragment.bottomSheet!!.show(fragment.childFragmentManager, "AppDialogFragment")
        } else -> { val fragment = fragment; val it: View = it as View;
            // Kind 11, the back button, and any unlisted kind close through the view model.
            fragment.viewModel.close()
        } } }
}
