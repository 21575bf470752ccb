/*
 * Handles JSON taken from a page's pre element, with kind choosing the screen. Kind 0 reads a
 * BasicNewResponse and shows its message in a dialog whose closing exits the WebContentFragment.
 * Kind 1 reacts to a true result on the login web page with a dialog and a LoginEvent(false).
 * Other kinds read a BasicResponse: with a user in data they return the deep-link result and
 * complete sign-in; without one they finish the LogInActivity.
 */
package app.messages3

import android.webkit.ValueCallback
import app.auth2.FragmentAction
import app.auth2.SocialAuthFragment
import app.events.LoginEvent
import app.lambda.DetailWebViewClient
import socialauth.SocialAuthFragment as LoginWebFragment
import app.photos.DismissHandler
import app.ui.BaseFragment
import app.ui.MapIconFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltevik.managetogether.core.models.AuthUser
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.MessageData
import com.weltevik.managetogether.presentation.auth.LogInActivity

class JsonResultCallback(@JvmField val owner: BaseFragment<*>, @JvmField val kind: Int) : ValueCallback<String> {

    /**
     * Building from a client and a SocialAuthFragment always selects kind 2, the user-parsing
     * branch.
     */
    constructor(client: DetailWebViewClient, fragment: SocialAuthFragment) : this(fragment, 2)

    override fun onReceiveValue(value: String) {
        when (kind) {

            0 -> {
                val fragment = owner as WebContentFragment
                value.replace(" ", "")
                // The result text is already JSON, so Gson parses it as it is.
                val json = value
                // The anonymous TypeToken subclass keeps both generic arguments, so Gson builds a
                // MessageData for message rather than a plain map.
                val response: BasicNewResponse<Any, MessageData> = Gson().fromJson(json, object : TypeToken<BasicNewResponse<Any, MessageData>>() {}.type)
                val data = response.message
                if (data != null) {
                    // Without a message nothing is shown and the screen stays open; closing the
                    // dialog runs DialogClickAction kind 1 on the root view, which exits the
                    // router.
                    MapIconFactory.showAppDialog(fragment.requireActivity(), fragment.childFragmentManager, title = data.title, message = data.text, onCloseDialog = { DialogClickAction(fragment, 1).invoke(fragment.requireView()) })
                }
            }
            1 -> {
                val fragment = owner as LoginWebFragment
                if (value.replace("\"", "") == "true") {
                    fragment.isChecking = false
                    val activity = fragment.callback as LogInActivity
                    val title = activity.getString(2131951698)
                    val text = activity.getString(2131951688)
                    MapIconFactory.showAppDialog(activity, activity.supportFragmentManager, title = title, text = text, onDismiss = { it.dismiss() })
                    // The event is posted right after the dialog is shown, not when it is
                    // dismissed.
                    fragment.viewModel.eventBus.post(LoginEvent(false))
                }
            }
            else -> {
                val fragment = owner as SocialAuthFragment
                value.replace(" ", "")
                val json = value
                val response: BasicResponse<AuthUser, Any> = Gson().fromJson(json, object : TypeToken<BasicResponse<AuthUser, Any>>() {}.type)
                val user = response.data
                // A response without data finishes the login activity instead of completing
                // sign-in.
                if (user != null) {
                    (fragment.activity as LogInActivity).returnDeepLinkResult()
                    fragment.viewModel.complete(user, FragmentAction(fragment, 1))
                } else {
                    (fragment.callback as LogInActivity).finish()
                }
            }
        }
    }
}
