package socialauth

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui3.DialogHelper2
import com.weltevik.managetogether.R

/**
 * The registration page's client (what DetailWebViewClient does for kind 2): the wait dialog while a page loads;
 * after the first load the page is checked with the registration script, which answers "true" once the user has
 * registered.
 */
class SocialAuthWebClient(private val fragment: SocialAuthFragment) : WebViewClient() {

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        handler?.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.context?.let { fragment.showDialog(it) }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        fragment.dismissDialog()
        if (fragment.isFirstLoad && fragment.currentUrl.isNotEmpty()) {
            fragment.binding.webView.evaluateJavascript(fragment.currentUrl) { value ->
                // Registered: the check stops and the user is told to sign in.
                if (value.replace("\"", "") == "true" && fragment.isAdded) {
                    fragment.isFirstLoad = false
                    DialogHelper2.showInfoDialog(
                        fragment,
                        fragment.getString(R.string.registration_done_title),
                        fragment.getString(R.string.registration_done_text)
                    )
                }
            }
        }
        super.onPageFinished(view, url)
    }
}
