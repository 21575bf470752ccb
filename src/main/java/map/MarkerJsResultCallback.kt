package map

import android.webkit.ValueCallback
import app.ui.views.ViewUtils

/**
 * Result of the "page has a pre element" probe on [fragment]'s web view: a plain page is shown
 * again, a JSON answer (pre element) keeps the view hidden.
 */
class MarkerJsResultCallback(private val fragment: MapFragment, private val kind: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        // evaluateJavascript hands back a JSON-encoded string, so the quotes are stripped first.
        if (value.replace("\"", "") != "true") {
            ViewUtils.setVisible(fragment.mapBinding.webView, true, false)
        }
    }
}
