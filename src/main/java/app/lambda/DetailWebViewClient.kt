/*
 * A WebViewClient shared by several screens, where `kind` picks the host class that `fragment` is
 * cast to and how each callback reacts: 0 InformationDetailFragment, 1 WebContentFragment, 2
 * socialauth.SocialAuthFragment, 3 app.auth2.SocialAuthFragment, 4 MapFragment, and any other
 * value WebViewBottomSheetDialog. A page start shows the host's progress bar or waiting dialog. A
 * page finish hides it, and kinds 1 to 4 may then run JavaScript whose result goes to a callback
 * object. Only kind 0 intercepts navigation. A kind that does not match the host's class throws
 * ClassCastException at the first callback.
 */
package app.lambda

import android.graphics.Bitmap
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.dialog.DispatchRunnable
import app.messages3.JsResultCallback
import app.messages3.JsonResultCallback
import app.messages3.WebContentFragment
import app.webview.dialog.WebViewBottomSheetDialog
import com.weltevik.managetogether.R
import socialauth.SocialAuthFragment
import map.MapFragment
import map.MarkerJsResultCallback
import app.ui.views.ViewUtils

class DetailWebViewClient(private val fragment: Fragment, private val kind: Int) : WebViewClient() {
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // Every branch, including else, answers the challenge with the same user name and password
        // pair, so the kind makes no difference here.
        when (kind) {
            0 -> {
                handler?.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
            }
            1 ->{
                handler?.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
            }
            2 -> {
                handler?.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
            }
            3 -> {
                handler?.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
            }
            4 -> {
                handler?.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
            }
            else -> {
                handler?.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
            }

        }

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            0 -> {
                val f = fragment as InformationDetailFragment
                // Kind 0 keeps the page hidden behind the progress bar while it loads.
                ViewUtils.setVisible(f.binding.webView, false, false)
                ViewUtils.setVisible(f.binding.progressBar, true, false)
                super.onPageStarted(view, url, favicon)
            }
            1 -> {
                val f = fragment as WebContentFragment
                ViewUtils.setVisible(f.binding.progressBar, true, false)
                super.onPageStarted(view, url, favicon)
            }
            2 -> {
                val f = fragment as SocialAuthFragment
                // The waiting dialog is created once per fragment and reused after that; it cannot
                // be cancelled by the user, so it stays up until onPageFinished dismisses it.
                if (f.dialog == null) {
                    f.dialog =
                        AlertDialog
                            .Builder(f.requireContext(), R.style.DialogWaiting)
                            .setView(R.layout.wait_layout)
                            .setCancelable(false)
                            .create()
                }
                f.dialog?.show()
                super.onPageStarted(view, url, favicon)
            }
            3 -> {
                val f = fragment as app.auth2.SocialAuthFragment
                if (f.dialog == null) {
                    // Unlike kind 2, this reads the nullable context, so a detached fragment gets
                    // no dialog instead of requireContext throwing.
                    val context = f.context
                    if (context != null) {
                        f.dialog =
                            AlertDialog
                                .Builder(context, R.style.DialogWaiting)
                                .setView(R.layout.wait_layout)
                                .setCancelable(false)
                                .create()
                    }
                }
                if (f.context != null) {
                    f.dialog?.show()
                }
                super.onPageStarted(view, url, favicon)
            }
            4 -> {
                //region Show wait dialog
                val f = fragment
                f as MapFragment
                if (f.dialog == null) {
                    f.dialog =
                        AlertDialog
                            .Builder(f.requireContext(), R.style.DialogWaiting)
                            .setView(R.layout.wait_layout)
                            .setCancelable(false)
                            .create()
                }
                f.dialog?.show()
                //endregion
                super.onPageStarted(view, url, favicon)
            }
            else -> {
                val f = fragment as WebViewBottomSheetDialog
                // The bottom sheet shows its web view both at start and at finish, but only while
                // the sheet is visible.
                if (f.isVisible) {
                    ViewUtils.setVisible(f.binding.webView, true, false)
                }
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        when (kind) {
            0 -> {
                val f = fragment as InformationDetailFragment
                // The follow-up for kind 0 is handed to ActionDispatcher and run through
                // DispatchRunnable on the main thread 700 ms after the finish; super is called at
                // once, without waiting for that delay.
                val action = ActionDispatcher(f, 0)
                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(action, 4), 700L)
                super.onPageFinished(view, url)
            }
            1 -> {
                super.onPageFinished(view, url)
                val f = fragment as WebContentFragment
                ViewUtils.setVisible(f.binding.progressBar, false, false)
                // The script evaluates to true when the document holds at least one pre element,
                // and JsResultCallback receives that boolean as a JSON string.
                view.evaluateJavascript(
                    "document.getElementsByTagName('pre')[0] != undefined;",
                    JsResultCallback(0, view, f)
                )
            }
            2 -> {
                //region Hide wait dialog and check result
                val f = fragment as SocialAuthFragment
                f.dialog?.dismiss()
                // The dialog is dismissed on every finish, but the script held in currentUrl is
                // evaluated only while firstLoad is set, and its result goes to
                // JsonResultCallback.
                if (f.firstLoad) {
                    f.binding.webView.evaluateJavascript(
                        f.currentUrl,
                        JsonResultCallback(f, 1)
                    )
                }
                //endregion
            }
            3 -> {
                //region Hide wait dialog and check result
                val f = fragment as app.auth2.SocialAuthFragment
                // The dismiss is skipped on a detached fragment, matching the context check in
                // onPageStarted.
                if (f.context != null) {
                    f.dialog?.dismiss()
                }
                if (f.webViewReady) {
                    // The web view is hidden before the check runs, and nothing in this branch
                    // shows it again.
                    ViewUtils.setVisible(f.binding.webView, false, false)
                    f.binding.webView.evaluateJavascript(
                        "document.getElementsByTagName('pre')[0] != undefined;",
                        JsResultCallback(1, f, this)
                    )
                }
                // The check above runs before the flags change, so the finish that completes a
                // pending load only marks the view ready. For example, pendingLoad true and
                // webViewReady false give no check now but set webViewReady to true, so the next
                // finished page is checked.
                if (f.pendingLoad) {
                    f.webViewReady = true
                    f.pendingLoad = false
                }
                //endregion
            }
            4 -> {
                //region Hide wait dialog and check result
                val f = fragment
                f as MapFragment
                f.dialog?.dismiss()
                // Same flag handling as kind 3, but on mapBinding, with MarkerJsResultCallback
                // receiving the result.
                if (f.webViewReady) {
                    ViewUtils.setVisible(f.mapBinding.webView, false, false)
                    f.mapBinding.webView.evaluateJavascript(
                        "document.getElementsByTagName('pre')[0] != undefined;",
                        MarkerJsResultCallback(f, 0)
                    )
                }
                if (f.pendingLoad) {
                    f.webViewReady = true
                    f.pendingLoad = false
                }
                //endregion
            }
            else -> {
                val f = fragment as WebViewBottomSheetDialog
                if (f.isVisible) {
                    ViewUtils.setVisible(f.binding.webView, true, false)
                }
                super.onPageFinished(view, url)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (kind) {
            0 -> {
                val f = fragment as InformationDetailFragment
                // The URL is turned into text after a safe call, so a null request yields the
                // string "null"; that matches no scheme and falls through to return false.
                if (request?.url.toString().startsWith("tel:")
                    || request?.url
                        .toString()
                        .startsWith("mailto:")
                    || request
                        ?.url
                        .toString()
                        .startsWith("http:")
                    || request?.url.toString().startsWith("https:")
                ) {
                    // Links with these four schemes leave the WebView and go to whichever app
                    // handles ACTION_VIEW for them.
                    val i =
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(request?.url.toString())
                        }

                    try {
                        f.startActivity(i)
                    } catch (e: ActivityNotFoundException) {
                        // With no app to take the link, the load is still consumed, and
                        // reloadPending stays false, so the screen is not closed on resume.
                        return true
                    }
                    // Set only after a successful launch; InformationDetailFragment.onResume reads
                    // it to leave the screen when the user comes back.
                    f.reloadPending = true
                    return true
                }
                return false
            }
            else -> {
                // Every kind other than 0 keeps the WebViewClient default.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
