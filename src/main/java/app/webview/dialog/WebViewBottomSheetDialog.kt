/*
 * Shows a web page inside a bottom sheet. onCreateView inflates the layout. onActivityCreated then
 * reads the url argument, sets the WebView up for zooming and wide pages, loads the URL and wires
 * the close image to dismiss. The frameless bottom sheet style is applied in onCreateDialog.
 */
package app.webview.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.lambda.DetailWebViewClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import app.ui.setOnClickAction
import app.ui3.viewBinding

class WebViewBottomSheetDialog : BottomSheetDialogFragment() {
    val binding by viewBinding(DialogWebViewBindingFactory.BINDER)

    var url = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // With no arguments or no url key, url stays empty and that empty value is still
            // passed to loadUrl.
            url = it.getString("url", "") ?: ""
        }
        with(binding.webView) {
            with(getSettings()) {
                setBuiltInZoomControls(true)
                setDisplayZoomControls(false)
                setUseWideViewPort(true)
                setJavaScriptEnabled(true)
            }
            setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
            setScrollbarFadingEnabled(false)
            setInitialScale(100)
            loadUrl(url)
            setWebViewClient(DetailWebViewClient(this@WebViewBottomSheetDialog, 5))
        }
        binding.imageView.setOnClickAction { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle runs before super.onCreateDialog because the base class reads the style and
        // theme when it builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            it.setOnShowListener {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_web_view, container, false)
    }

    companion object {

    }
}
