/*
 * Builds a DialogTechSupportBinding from the inflated tech-support dialog by finding each required
 * child view by id in a fixed order, and throws if any one is absent. Each lookup is nested inside
 * the success of the one before it, and id is updated before each lookup, so on failure id holds
 * the first view that was not found. The views are checked in order from btnClose to
 * tvTitleMessage. binder exposes bindView as a (View) -> binding function value for callers that
 * take a lambda.
 */
package app.dialog

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings

import app.binding.DialogTechSupportBinding
import app.binding.MultiLayoutBinding

import com.weltevik.managetogether.R

object TechSupportBinder {

    val binder = { view: View -> bindView(view) }

    fun bindView(view: View): DialogTechSupportBinding {
        // Id of the view looked up last, reported when it is missing
        var id = R.id.btnClose
        // findChildViewById searches the descendants of view for the id and returns null when none
        // matches.
        val buttonV = ViewBindings.findChildViewById<Button>(view, R.id.btnClose)
        if (buttonV != null) {
            id = R.id.btnImageClose
            val buttonV2 = ViewBindings.findChildViewById<Button>(view, R.id.btnImageClose)
            if (buttonV2 != null) {
                id = R.id.btnSend
                // btnSend is fetched as a ConstraintLayout, not a Button, so the send control is a
                // layout container in the XML.
                val constraintLayoutV = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btnSend)
                if (constraintLayoutV != null) {
                    id = R.id.edtInputMessage
                    val editTextV = ViewBindings.findChildViewById<EditText>(view, R.id.edtInputMessage)
                    if (editTextV != null) {
                        id = R.id.imageLayout
                        // imageLayout is only checked for presence; it is not passed to the
                        // binding.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.imageLayout) != null) {
                            id = R.id.nestedScrollView
                            val nestedScrollViewV = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScrollView)
                            if (nestedScrollViewV != null) {
                                id = R.id.pbLoading
                                // pbLoading is also checked but not kept.
                                if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoading) != null) {
                                    id = R.id.scrollButton
                                    val scrollButtonView = ViewBindings.findChildViewById<View>(view, R.id.scrollButton)
                                    if (scrollButtonView != null) {
                                        // scrollButton is the root of an included layout, so it
                                        // gets its own MultiLayoutBinding, which is stored in the
                                        // parent binding.
                                        val scrollButtonBinding = MultiLayoutBinding.bind(scrollButtonView)
                                        id = R.id.tv_errors
                                        val textViewV = ViewBindings.findChildViewById<TextView>(view, R.id.tv_errors)
                                        if (textViewV != null) {
                                            id = R.id.tvTitle
                                            val textViewV2 = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                            if (textViewV2 != null) {
                                                id = R.id.tvTitleMessage
                                                // tvTitleMessage must exist, although the binding
                                                // does not hold it.
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitleMessage) != null) {
                                                    // The root cast throws ClassCastException if the
                                                    // layout's root is not a ConstraintLayout.
                                                    return DialogTechSupportBinding(
                                                        view as ConstraintLayout,
                                                        buttonV,
                                                        buttonV2,
                                                        constraintLayoutV,
                                                        editTextV,
                                                        nestedScrollViewV,
                                                        scrollButtonBinding,
                                                        textViewV,
                                                        textViewV2
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The full resource name of the missing view's id goes into the message; for example, a
        // missing input field reports the name of edtInputMessage.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
