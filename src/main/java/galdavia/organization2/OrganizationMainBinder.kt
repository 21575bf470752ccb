/*
 * Builds the view binding for the organization main layout by looking up each required child view
 * by resource id in a fixed order and failing at the first one that is missing. id always holds
 * the id being looked up, so when a lookup returns null the thrown NullPointerException names that
 * exact resource. Two of the lookups only check that the view is present; their results are not
 * passed into the binding.
 */
package galdavia.organization2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.databinding.FragmentGaldaviaOrganizationMainBinding

/**
 * Holds no state, so the single instance can be passed wherever a View-to-binding function is
 * needed, as OrganizationMainFragment does with viewBinding.
 */
object OrganizationMainBinder:Function1<View,FragmentGaldaviaOrganizationMainBinding>{
    override fun invoke(p1: View): FragmentGaldaviaOrganizationMainBinding {
        // id of the view looked up last, reported when it is missing
        var id = 2131361951
        // findChildViewById searches p1's subtree and returns null when no view there has the id.
        val imageView = ViewBindings.findChildViewById<ImageView>(p1, id)
        if (imageView != null) {
            id = 2131361993
            val textView = ViewBindings.findChildViewById<AppCompatTextView>(p1, id)
            if (textView != null) {
                id = 2131362442
                // Presence check only; the found view is discarded.
                if (ViewBindings.findChildViewById<ImageView>(p1, id) != null) {
                    id = 2131362783
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(p1, id)
                    if (recyclerView != null) {
                        id = 2131363032
                        val textView2 = ViewBindings.findChildViewById<TextView>(p1, id)
                        if (textView2 != null) {
                            id = 2131363209
                            if (ViewBindings.findChildViewById<TextView>(p1, id) != null) {
                                id = 2131363337
                                val view1 = ViewBindings.findChildViewById<View>(p1, id)
                                if (view1 != null) {
                                    id = 2131363346
                                    val view2 = ViewBindings.findChildViewById<View>(p1, id)
                                    if (view2 != null) {
                                        id = 2131363353
                                        val view3 = ViewBindings.findChildViewById<View>(p1, id)
                                        if (view3 != null) {
                                            // The root cast throws ClassCastException if the
                                            // layout root is not a ConstraintLayout, and this
                                            // happens only after every child lookup has succeeded.
                                            return FragmentGaldaviaOrganizationMainBinding(
                                                p1 as ConstraintLayout,
                                                imageView,
                                                textView,
                                                recyclerView,
                                                textView2,
                                                view1,
                                                view2,
                                                view3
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
        // Reached when any lookup fails. For example, if the first five lookups succeed and the
        // sixth returns null, id holds 2131363209 and getResourceName puts that resource's full
        // name in the message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                p1.resources.getResourceName(
                    id
                )
            )
        )
    }
}
