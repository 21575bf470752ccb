/*
 * Acts on the result of a JavaScript check. When the result is true, a script parses the first pre
 * element's text as JSON and passes the value to JsonResultCallback; otherwise the web view is
 * shown. Kind 0 uses a WebView and a WebContentFragment, while other kinds find a
 * SocialAuthFragment and a DetailWebViewClient in the webView and extra fields.
 */
package app.messages3

import android.webkit.ValueCallback
import android.webkit.WebView
import app.auth2.SocialAuthFragment
import app.lambda.DetailWebViewClient
import app.ui.views.ViewUtils

class JsResultCallback(@JvmField val kind: Int, @JvmField val webView: Any?, @JvmField val extra: Any?) : ValueCallback<String> {

    override fun onReceiveValue(value: String) {
        when (kind) {

            0 -> {
                val view = webView as WebView
                val fragment = extra as WebContentFragment
                // The view is hidden before the check and stays hidden while the JSON is parsed.
                ViewUtils.setVisible(view, false, false)
                // Results arrive JSON-encoded, so stripping quotes matches both the boolean true
                // and the string "true".
                if (value.replace("\"", "") == "true") {
                    view.evaluateJavascript("JSON.parse(document.getElementsByTagName('pre')[0].textContent);", JsonResultCallback(fragment, 0))
                } else {
                    ViewUtils.setVisible(view, true, false)
                }
            }
            else -> {
                val fragment = webView as SocialAuthFragment
                val client = extra as DetailWebViewClient
                if (value.replace("\"", "") == "true") {
                    fragment.binding.webView.evaluateJavascript("JSON.parse(document.getElementsByTagName('pre')[0].textContent);", JsonResultCallback(client, fragment))
                } else {
                    ViewUtils.setVisible(fragment.binding.webView, true, false)
                }
            }
        }
    }
}
