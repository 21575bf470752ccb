package app.auth2

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.views.ViewUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltevik.managetogether.core.models.AuthUser
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.presentation.auth.LogInActivity

/**
 * The social sign-in page's client (what DetailWebViewClient does for kind 3, with JsResultCallback kind 1 and
 * JsonResultCallback kind 2): the wait dialog while a page loads. From the second finished load on, a page holding
 * a <pre> element is the portal's answer: its JSON carries the signed-in user, whose session is stored before the
 * log-in screen closes with the deep link result; an answer without a user closes it as well.
 */
class SocialSignInWebClient(private val fragment: SocialAuthFragment) : WebViewClient() {

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        handler?.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // context is checked instead of requireContext() so a detached fragment neither throws nor
        // shows a dialog.
        fragment.context?.let { fragment.showDialog(it) }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (fragment.context != null) {
            fragment.dismissDialog()
        }
        // The check runs only from the second finished load on; the first finished load only
        // turns webViewReady on through pendingLoad.
        if (fragment.webViewReady) {
            ViewUtils.setVisible(fragment.binding.webView, false, false)
            fragment.binding.webView.evaluateJavascript("document.getElementsByTagName('pre')[0] != undefined;") { hasAnswer ->
                if (hasAnswer.replace("\"", "") == "true") {
                    fragment.binding.webView.evaluateJavascript(
                        "JSON.parse(document.getElementsByTagName('pre')[0].textContent);"
                    ) { onAnswer(it) }
                } else {
                    ViewUtils.setVisible(fragment.binding.webView, true, false)
                }
            }
        }
        if (fragment.pendingLoad) {
            fragment.webViewReady = true
            fragment.pendingLoad = false
        }
    }

    private fun onAnswer(value: String) {
        val json = value.replace("\"", "'")
        val response: BasicResponse<AuthUser?, Any?> =
            Gson().fromJson(json, object : TypeToken<BasicResponse<AuthUser?, Any?>>() {}.type)
        val user = response.data
        if (user != null) {
            (fragment.activity as LogInActivity).returnDeepLinkResult()
            fragment.viewModel.complete(user) { (fragment.callback as LogInActivity).finish() }
        } else {
            (fragment.callback as LogInActivity).finish()
        }
    }
}
