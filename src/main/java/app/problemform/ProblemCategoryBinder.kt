/*
 * Binds the problem category layout by looking up each required child view by resource id and
 * wrapping them in a FragmentProblemCategoryBinding. The lookups run in a fixed nested order and
 * stop at the first missing view, whose resource name goes into a NullPointerException. The
 * fragment passes the companion's single instance to its view binding delegate.
 */
package app.problemform

import android.view.View
import app.panel.ImageButtonPanel
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentProblemCategoryBinding

class ProblemCategoryBinder : Function1<View, FragmentProblemCategoryBinding> {
    override fun invoke(view: View): FragmentProblemCategoryBinding {
        // id of the view currently looked up, reported when it is missing
        var id = 2131361927
        // findChildViewById searches the view's descendants and returns null when nothing has the
        // id, and each null ends the nested chain.
        val bAddPhoto = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131361927)
        if (bAddPhoto != null) {
            id = 2131361951
            val bAdd = ViewBindings.findChildViewById<AppCompatImageButton>(view, 2131361951)
            if (bAdd != null) {
                id = 2131362103
                val categoryRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362103)
                if (categoryRecyclerView != null) {
                    id = 2131362196
                    val container = ViewBindings.findChildViewById<CoordinatorLayout>(view, 2131362196)
                    if (container != null) {
                        id = 2131362349
                        val includeSelectCategory = ViewBindings.findChildViewById<View>(view, 2131362349)
                        if (includeSelectCategory != null) {
                            // The included panel gets its own nested binding from
                            // ImageButtonPanel.bind before the remaining lookups continue.
                            val includeBinding = ImageButtonPanel.bind(includeSelectCategory)
                            id = 2131362456
                            val ivFilter = ViewBindings.findChildViewById<ImageView>(view, 2131362456)
                            if (ivFilter != null) {
                                id = 2131362537
                                val llButtons = ViewBindings.findChildViewById<LinearLayout>(view, 2131362537)
                                if (llButtons != null) {
                                    id = 2131362731
                                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362731)
                                    if (progressBar != null) {
                                        id = 2131363256
                                        val tvAddPhoto = ViewBindings.findChildViewById<TextView>(view, 2131363256)
                                        if (tvAddPhoto != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's root view must be one or this throws
                                            // ClassCastException.
                                            return FragmentProblemCategoryBinding(
                                                view as ConstraintLayout,
                                                bAddPhoto,
                                                bAdd,
                                                categoryRecyclerView,
                                                includeBinding,
                                                ivFilter,
                                                progressBar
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
        // This point is reached only after some lookup returned null. getResourceName turns the
        // last assigned id into a readable resource name for the message.
        val missingId: String = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    companion object {
        /**
         * invoke keeps no state between calls, so this single instance serves every binding of the
         * fragment.
         */
        val BINDER: ProblemCategoryBinder = ProblemCategoryBinder()
    }
}
