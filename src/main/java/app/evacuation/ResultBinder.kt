/*
 * Binds the evacuation result layout by looking up its required child views in a fixed order and
 * wrapping them in a DialogZalroVelResultBinding. Each lookup runs only if the one before it
 * succeeded. `missingViewId` always holds the ID of the lookup being tried, so the first missing
 * view is the one named in the exception. `BINDER` exposes `bind` as a function value for the
 * `viewBinding` delegate.
 */
package app.evacuation

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.R
import app.binding.DialogZalroVelResultBinding

object ResultBinder {
    fun bind(rootView: View): DialogZalroVelResultBinding {
        val id = rootView;
        // `missingViewId` is reassigned before each lookup. When a lookup fails, the nesting falls
        // through and the exception reports that ID.
        var missingViewId = R.id.evacuation_result_dialog_calculate
        val id2 = ViewBindings.findChildViewById<Button>(rootView, missingViewId)
        if (id2 != null) {
            missingViewId = R.id.evacuation_result_dialog_close
            val id3 = ViewBindings.findChildViewById<Button>(rootView, missingViewId)
            if (id3 != null) {
                missingViewId = R.id.evacuation_result_dialog_content
                val id4 = ViewBindings.findChildViewById<LinearLayout>(rootView, missingViewId)
                if (id4 != null) {
                    missingViewId = R.id.evacuation_result_dialog_content_wrapper
                    val id5 =
                        ViewBindings.findChildViewById<LinearLayout>(rootView, missingViewId)
                    if (id5 != null) {
                        missingViewId = R.id.field_list_recycler
                        val id6 = ViewBindings.findChildViewById<RecyclerView>(rootView, missingViewId)
                        if (id6 != null) {
                            missingViewId = R.id.evacuation_result_text
                            val id7 = ViewBindings.findChildViewById<TextView>(rootView, missingViewId)
                            if (id7 != null) {
                                // The cast throws ClassCastException if the inflated root is not a
                                // ConstraintLayout.
                                return DialogZalroVelResultBinding(
                                    id as ConstraintLayout, id2, id3, id4, id6, id7
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if the close button is absent, `missingViewId` is still
        // `evacuation_result_dialog_close`, and its full resource name is put in the message.
        val missingId: String = rootView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    val BINDER: (View) -> DialogZalroVelResultBinding = { rootView ->
        bind(rootView)
    }
}
