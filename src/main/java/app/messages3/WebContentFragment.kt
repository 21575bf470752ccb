/*
 * Shows a titled page in a WebView. The "title" and "file_name" arguments set the header and
 * choose the page. JavaScript is turned on and DetailWebViewClient kind 1 is attached. The back
 * button exits through DialogClickAction kind 1.
 */
package app.messages3

import android.os.Bundle
import android.view.View
import app.ui.ConfigHolder
import app.ui3.viewBinding as bindingProperty
import app.lambda.DetailWebViewClient
import app.ui.BaseFragment
import app.ui.setOnClickAction
import com.weltevik.managetogether.databinding.FragmentGarlaNorWebBinding

class WebContentFragment : BaseFragment<ConfigHolder>() {

    override fun getLayoutId(): Int = 2131558597
    val binding: FragmentGarlaNorWebBinding by bindingProperty(GarlaNorBinder.BINDER)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        var fileName = ""
        if (args != null) {
            binding.title.text = args.getString("title") ?: ""
            fileName = args.getString("file_name") ?: ""
        }
        val url = if (fileName.startsWith("https://")) fileName else "file:///android_asset/Content/$fileName.html".format()

        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.isScrollbarFadingEnabled = false
        binding.webView.loadUrl(url)
        binding.webView.webViewClient = DetailWebViewClient(this, 1)
        binding.back.setOnClickAction(DialogClickAction(this, 1))
    }

    companion object
}
