/*
 * Builds a FragmentStoriesBinding from an inflated stories layout by looking up each required
 * child view by resource id in a fixed order. Each lookup must succeed before the next one is
 * tried. The first lookup that returns null ends the chain, and the code throws a
 * NullPointerException naming that view's resource. The root view itself must be a
 * ConstraintLayout.
 */
package stories

import app.binding.FragmentStoriesBinding
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.core.views.progress.StoriesProgressView

class StoriesBindingFunction : (View) -> FragmentStoriesBinding {
    override fun invoke(view: View): FragmentStoriesBinding {
        // i is set to each id just before that id is looked up. When the nesting falls through, i
        // therefore holds the first id that was missing, and the error message names that one.
        var i = 2131361902
        val view2 = ViewBindings.findChildViewById<ImageView>(view, 2131361902)
        if (view2 != null) {
            i = 2131361951
            val view3 = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361951)
            if (view3 != null) {
                i = 2131362071
                val view4 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362071)
                if (view4 != null) {
                    i = 2131362396
                    val view5 = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362396)
                    if (view5 != null) {
                        i = 2131362402
                        val view6 = ViewBindings.findChildViewById<ImageView>(view, 2131362402)
                        if (view6 != null) {
                            i = 2131362393
                            // This view must be present, but it is not kept in the binding.
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131362393) != null) {
                                i = 2131362739
                                val view7 = ViewBindings.findChildViewById<ProgressBar>(view, 2131362739)
                                if (view7 != null) {
                                    i = 2131362836
                                    val view8 = ViewBindings.findChildViewById<View>(view, 2131362836)
                                    if (view8 != null) {
                                        i = 2131362888
                                        val view9 = ViewBindings.findChildViewById<TextView>(view, 2131362888)
                                        if (view9 != null) {
                                            i = 2131362893
                                            val view10 = ViewBindings.findChildViewById<StoriesProgressView>(view, 2131362893)
                                            if (view10 != null) {
                                                i = 2131363256
                                                val view11 = ViewBindings.findChildViewById<TextView>(view, 2131363256)
                                                if (view11 != null) {
                                                    // The root is cast here, so a root that is not a
                                                    // ConstraintLayout throws a ClassCastException
                                                    // instead of the missing-view error.
                                                    val viewArr = FragmentStoriesBinding(view as ConstraintLayout, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11)
                                                    return viewArr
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
        // This line is reached only when some lookup returned null; when every lookup succeeds the
        // method returns from inside the nesting.
        val resourceName = view.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
