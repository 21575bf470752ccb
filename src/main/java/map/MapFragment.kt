package map

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.binding.DialogWebViewBinding
import app.lambda.DetailWebViewClient
import app.ui3.DialogHelper2
import com.weltevik.managetogether.R

/**
 * A map page shown in a web view; DetailWebViewClient kind 4 shows the wait [dialog] while a page
 * loads and probes each finished load after the first for a JSON answer.
 */
class MapFragment : Fragment(R.layout.dialog_web_view) {

    var dialog: AlertDialog? = null
    var pendingLoad = true
    var webViewReady = false

    val mapBinding by DialogHelper2.viewBinding(this, DialogWebViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapBinding.webView.settings.javaScriptEnabled = true
        mapBinding.webView.webViewClient = DetailWebViewClient(this, 4)
        arguments?.getString("url")?.let { mapBinding.webView.loadUrl(it) }
    }
}
