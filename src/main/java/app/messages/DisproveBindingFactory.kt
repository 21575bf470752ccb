/*
 * Builds a FragmentMessageDisproveBinding from an inflated layout root by finding each required
 * child view by resource id, and fails at once if any is absent. One shared instance is exposed
 * through the companion object, so callers can pass it wherever a (View) -> binding function is
 * expected. The lookups run in a fixed order, each nested under the success of the one before. The
 * variable id always holds the id of the lookup being tried, and the error path turns that id into
 * a resource name.
 */
package app.messages

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentMessageDisproveBinding
import app.binding.PhotoSlotsBinding

class DisproveBindingFactory : (View) -> FragmentMessageDisproveBinding {
    companion object {
        /**
         * Holds no state, so this single instance can serve every call.
         */
        val bindingFactory = DisproveBindingFactory()
    }

    /**
     * Returns only when all thirteen lookups succeed. The root must also be a ConstraintLayout,
     * because it is cast without a check and any other type throws ClassCastException.
     */
    override fun invoke(view: View): FragmentMessageDisproveBinding {
        // id is set before every lookup. When a lookup returns null, control falls through to the
        // throw, which then names that exact view.
        var id = 2131361902
        val addPhoto = ViewBindings.findChildViewById<View>(view, id)
        if (addPhoto != null) {
            id = 2131362060
            val button = ViewBindings.findChildViewById<Button>(view, id)
            if (button != null) {
                id = 2131362030
                val button1 = ViewBindings.findChildViewById<Button>(view, id)
                if (button1 != null) {
                    id = 2131362231
                    val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                    if (constraintLayout != null) {
                        id = 2131362292
                        val details = ViewBindings.findChildViewById<EditText>(view, id)
                        if (details != null) {
                            id = 2131362516
                            val view1 = ViewBindings.findChildViewById<View>(view, id)
                            if (view1 != null) {
                                id = 2131362550
                                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                if (linearLayout != null) {
                                    id = 2131362943
                                    val photo1 = ViewBindings.findChildViewById<View>(view, id)
                                    if (photo1 != null) {
                                        // The included photo-slot view gets its own nested
                                        // binding, which is handed to the parent binding's
                                        // constructor.
                                        val viewBinding = PhotoSlotsBinding.bind(photo1)
                                        // The following views are required but not kept in the binding
                                        id = 2131363054
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = 2131363055
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                id = 2131363166
                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                    id = 2131363244
                                                    val textView = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (textView != null) {
                                                        id = 2131363357
                                                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                                            // Reached only after every check has passed. The
                                                            // arguments are positional, so each found view must
                                                            // stay in the slot the constructor expects.
                                                            return FragmentMessageDisproveBinding(
                                                                view as ConstraintLayout,
                                                                addPhoto,
                                                                button,
                                                                button1,
                                                                constraintLayout,
                                                                details,
                                                                view1,
                                                                linearLayout,
                                                                viewBinding,
                                                                textView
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
            }
        }
        // Reached when any lookup returns null. getResourceName turns the recorded id into its
        // package:type/entry name, and throws Resources.NotFoundException if the id is unknown.
        val resourceName = view.resources.getResourceName(id)
        // Failing here instead of returning null means callers never have to check the result.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
