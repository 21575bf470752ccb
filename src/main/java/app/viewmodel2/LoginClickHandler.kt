package app.viewmodel2

import android.view.View
import app.banner.BannerType
import app.calendar.dialog.LambdaDispatcher
import app.dialog2.AppDialogFragment
import app.extensions.hideKeyboard
import app.mapobjects.DismissCallback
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
     * Kind 0 observes messageLiveData; a null message falls back to the generic error text
     * followed by the retry hint.
     */
    override fun invoke(it: Any?) { when (kind) { 0 -> { val fragment = fragment; val text: String? = it as String?;
        DialogHelper2.showMessage(fragment, fragment.requireView(), text ?: "${fragment.requireContext().getString(
            R.string.exception_message)} ${fragment.requireContext().getString(R.string.exception_repeat)}",
            banner = BannerType.INFO)
    }
        // Kind 1 empties the email field and puts focus back on it, which also hides its clear
        // button through the watcher.
        1 -> { val fragment = fragment; val it: View = it as View;
            fragment.binding.etEmail.text.clear()
            fragment.binding.etEmail.requestFocus()
        }
        2 -> { val fragment = fragment; val it: View = it as View;
            fragment.binding.etPassword.text.clear()
            fragment.binding.etPassword.requestFocus()
        }
        // Kind 3 observes statusLiveData: true asks the user to look at the login, false shows the
        // generic error with its detail text.
        3 -> { val fragment = fragment; val isEmpty = it as Boolean;
            DialogHelper2.showInfoDialog(fragment, fragment.getString(if (isEmpty) R.string.look_login else R.string.exception_message),
                fragment.getString(if (isEmpty) R.string.look_username else R.string.look_text))
        }
        // Kind 4 observes resultLiveData: success hands the deep link result back before closing,
        // failure clears only the password.
        4 -> { val fragment = fragment; val success = it as Boolean;
            if (success) {
                (fragment.activity as LogInActivity).returnDeepLinkResult()
                fragment.viewModel.close()
            } else {
                fragment.binding.etPassword.text.clear()
            }
        }
        // Kind 5 observes errorLiveData: true shows the progress dialog through the alternate
        // state, false dismisses it.
        5 -> { val fragment = fragment; val show = it as Boolean;
            if (show) {
                fragment.onAlternateState()
            } else {
                fragment.dismissDialog()
            }
        }
        6 -> { val fragment = fragment; val it: View = it as View;
            // The keyboard is hidden before the request so it does not cover the progress dialog
            // or the result.
            fragment.requireActivity().hideKeyboard()
            fragment.viewModel.logIn(fragment.binding.etEmail.text.toString(),
                fragment.binding.etPassword.text.toString())
        }
        7 -> { val fragment = fragment; val it: View = it as View;
            // Kinds 7 and 8 open the social log-in screens, which differ only in the screen key.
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
            // Kind 10 builds the support sheet; it is kept in bottomSheet so the fragment can show
            // it again after onResume.
            fragment.bottomSheet = AppDialogFragment.newInstance(null,
            AppDialogSpec(
                header = fragment.getString(R.string.toolbar_support),
                description = fragment.getString(R.string.foot_v2),
                editTextData = EditTextData(null, fragment.getString(R.string.support_inapp_hint), false),
                positiveButton = DialogButton(fragment.getString(R.string.toolbar_support),
                    DialogButtonColor.BLUE),
                negativeButton = DialogButton(fragment.getString(R.string.dialog_cancel_button),
                    DialogButtonColor.BLUE_CANCEL)))
            // Callbacks are attached before show so no dismiss or secondary action can fire
            // unhandled.
            fragment.bottomSheet!!.onDismissCallback = DismissCallback(7)
            fragment.bottomSheet!!.secondaryActionHandle = LambdaDispatcher(fragment, 12)
            fragment.bottomSheet!!.show(fragment.childFragmentManager, "AppDialogFragment")
        } else -> { val fragment = fragment; val it: View = it as View;
            fragment.viewModel.close()
        } } }
}
