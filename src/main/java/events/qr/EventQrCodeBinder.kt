/*
 * Binds the event QR dialog's layout by looking up eight child views in a fixed order. The root
 * and six of them are packed into EventQrCodeBinding, and the first missing view aborts the bind
 * with a NullPointerException that names its resource.
 */
package events.qr

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.EventQrCodeBinding
import com.weltevik.managetogether.R

object EventQrCodeBinder : (View) -> EventQrCodeBinding {
    override fun invoke(view: View): EventQrCodeBinding {
        // Each required view is looked up in turn; `id` keeps the first one that is missing.
        var id = R.id.layout
        val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (layout != null) {
            id = R.id.qrImage
            val qrImage = ViewBindings.findChildViewById<ImageView>(view, id)
            if (qrImage != null) {
                id = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                if (progressBar != null) {
                    id = R.id.connectionTextView
                    val connectionTextView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (connectionTextView != null) {
                        id = R.id.hintTextView
                        // hintTextView must exist but is not kept in the binding.
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.messageTextView
                            val messageTextView = ViewBindings.findChildViewById<TextView>(view, id)
                            if (messageTextView != null) {
                                id = R.id.positionView
                                val positionView = ViewBindings.findChildViewById<TextView>(view, id)
                                if (positionView != null) {
                                    id = R.id.titleView
                                    // titleView is likewise only checked for presence, yet its
                                    // absence still fails the bind.
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        // The root itself must be a ConstraintLayout, or this cast
                                        // throws ClassCastException.
                                        return EventQrCodeBinding(
                                            view as ConstraintLayout,
                                            layout,
                                            qrImage,
                                            progressBar,
                                            connectionTextView,
                                            messageTextView,
                                            positionView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null, e.g. R.id.messageTextView when the first
        // five views were found, and getResourceName turns it into a package:type/name string.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
