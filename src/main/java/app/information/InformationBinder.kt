/*
 * Turns an already inflated information screen view into an ActivityInformationBinding by looking
 * up its required children one after another. Each lookup runs only after the previous one found
 * its view. missingId always holds the id being looked up at that moment, so the exception names
 * the first absent view. The root view must be a FrameLayout.
 */
package app.information

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.ActivityInformationBinding

/**
 * Implements (View) -> binding, so it can be handed to DialogHelper2.viewBinding as the binding
 * factory.
 */
object InformationBinder : Function1<View, ActivityInformationBinding> {

    override fun invoke(p1: View): ActivityInformationBinding {
        val inflatedView: View = p1
        // id of the view checked last, reported when it is missing
        var missingId = R.id.back_button
        val backButton: ImageButton? = ViewBindings.findChildViewById<ImageButton>(inflatedView, R.id.back_button)
        if (backButton != null) {
            missingId = R.id.progress
            val progBarInstance: ProgressBar? = ViewBindings.findChildViewById<ProgressBar>(inflatedView, R.id.progress)
            if (progBarInstance != null) {
                missingId = R.id.list
                val lineView: RecyclerView? = ViewBindings.findChildViewById<RecyclerView>(inflatedView, R.id.list)
                if (lineView != null) {
                    // Example: if back_button, progress and list are found but title is not,
                    // missingId is R.id.title when the throw runs.
                    missingId = R.id.title
                    val titleView: TextView? = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.title)
                    if (titleView != null) {
                        missingId = R.id.top_view
                        val topView: View? = ViewBindings.findChildViewById<View>(inflatedView, R.id.top_view)
                        if (topView != null) {
                            // The root cast throws ClassCastException if the layout root is not a
                            // FrameLayout.
                            return ActivityInformationBinding(
                                inflatedView as FrameLayout,
                                backButton,
                                progBarInstance,
                                lineView,
                                topView
                            )
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; getResourceName gives the id's full resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " +
                p1.resources.getResourceName(missingId))
    }
}
