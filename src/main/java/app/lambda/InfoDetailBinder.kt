/*
 * Binds the information detail layout by looking up closeButton, webView, progressBar and
 * titleView, in that order, under the root. The root and the four views are packed into
 * WebProgressBinding, and the first missing view ends the bind with a NullPointerException that
 * names it.
 */
package app.lambda

import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.WebProgressBinding
import com.weltevik.managetogether.R

object InfoDetailBinder : (View) -> WebProgressBinding {
    override fun invoke(view: View): WebProgressBinding {
        // Each required view is looked up in turn; `id` keeps the first one that is missing.
        var id = R.id.closeButton
        val closeButton = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (closeButton != null) {
            id = R.id.webView
            val webView = ViewBindings.findChildViewById<WebView>(view, id)
            if (webView != null) {
                id = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                if (progressBar != null) {
                    id = R.id.titleView
                    val titleView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (titleView != null) {
                        // The root itself must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return WebProgressBinding(
                            view as ConstraintLayout,
                            closeButton,
                            webView,
                            progressBar,
                            titleView
                        )
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the id that failed. For example, a
        // missing progressBar is reported by its full resource name once closeButton and webView
        // were found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
