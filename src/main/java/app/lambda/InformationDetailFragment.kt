/*
 * Shows one information page in a WebView under a title, with a close button, and gives the
 * WebView a DetailWebViewClient of kind 0. The page address is resolved from the arguments before
 * loading. When the client hands a link to another app it sets reloadPending, which onResume turns
 * into leaving this screen.
 */
package app.lambda

import android.os.Build
import android.os.Bundle
import android.view.View
import actions.ActionCallback
import app.ui.BaseFragment
import app.ui.PhotoLoader
import app.ui3.DialogHelper2
import app.ui3.StatusBarUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.Information
import dialogs.DialogHelper

class InformationDetailFragment : BaseFragment<LoadState>() {
    companion object {
        val helper = DialogHelper
    }

    /**
     * True only between an external link launch and the next onResume, which calls router.exit()
     * and clears it.
     */
    var reloadPending: Boolean = false
    private val layoutId: Int = R.layout.information_detail_fragment
    val binding by DialogHelper2.viewBinding(this, InfoDetailBinder)
    override fun getLayoutId(): Int = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarUtils.setFragmentEdgeToEdge(this, enabled = false)
        StatusBarUtils.setFragmentLightStatusBarIcons(this, lightIcons = true)
        StatusBarUtils.setFragmentStatusBarColor(this, R.color.blue6)

        var link = ""
        var info: Information? = null
        arguments?.let {
            binding.titleView.text = it.getString("title").orEmpty()
            // From API 33 on, the class-typed getParcelable is used; older releases take the
            // deprecated untyped call.
            info =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable<Information>("Information", Information::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Information>("Information")
                }
            it.getString("file_name")?.let { fileName ->
                link = fileName
            }
        }
        val infoLink = info?.link
        if (infoLink != null) {
            link = infoLink
        } else if (!link.startsWith("https://")) {
            // A bare file name points at a bundled HTML page.
            link = String.format("file:///android_asset/Content/" + link + ".html")
        }

        binding.webView.settings?.builtInZoomControls = false
        binding.webView.settings?.javaScriptEnabled = true
        // A wide viewport with overview mode lays pages out at their own width and zooms out to
        // fit the screen.
        binding.webView.settings?.useWideViewPort = true
        binding.webView.settings?.loadWithOverviewMode = true
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.isScrollbarFadingEnabled = false
        binding.webView.loadUrl(link)
        binding.webView.webViewClient = DetailWebViewClient(this, 0)

        PhotoLoader.setOnClickAction(
            binding.closeButton,
            ActionCallback(this, 3)
        )
    }

    override fun onResume() {
        super.onResume()
        if (reloadPending) {
            router.exit()
            reloadPending = false
        }
    }
}
