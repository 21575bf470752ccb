/*
 * Builds a FragmentBelvaTixBinding from an inflated layout root. It looks up twenty-four child
 * views by resource ID and fails fast on the first one that is absent. It then casts the root to
 * ConstraintLayout and passes the root plus eighteen of the found views to the binding
 * constructor. BelvaTixFragment hands an instance of this class to its viewBinding delegate. The
 * fields produced here are the ones its click setup and BelvaTixObserver read.
 */
package app.belvatix

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.databinding.FragmentBelvaTixBinding

/**
 * Implemented as a plain Function1 so it can be passed wherever a View-to-binding function is
 * expected; it holds no state, so one instance can be invoked on any number of root views.
 */
internal class BelvaTixBindFunction : Function1<View, FragmentBelvaTixBinding> {

    /**
     * Lookups run in ascending ID order. Each one throws a NullPointerException whose message is
     * "Missing required view with ID: " followed by getResourceName of that ID, so only the first
     * absent view is reported even when several are missing.
     */
    override fun invoke(view: View): FragmentBelvaTixBinding {
        // The lookup's type argument, not the variable name, decides the class: this field
        // receives an AppCompatImageView. findChildViewById returns null rather than throwing when
        // no child has the ID, and the elvis operator turns that null into the exception.
        val cityTextView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361951)
            ?: throw NullPointerException(view.resources.getResourceName(2131361951).let { "Missing required view with ID: $it" })
        // The result is not kept: this lookup and five others only require that the view exists in
        // the layout, and none of them reaches the binding constructor.
        ViewBindings.findChildViewById<ImageView>(view, 2131362442)
            ?: throw NullPointerException(view.resources.getResourceName(2131362442).let { "Missing required view with ID: $it" })
        val organizationLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362545)
            ?: throw NullPointerException(view.resources.getResourceName(2131362545).let { "Missing required view with ID: $it" })
        val carMenuChipsLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362546)
            ?: throw NullPointerException(view.resources.getResourceName(2131362546).let { "Missing required view with ID: $it" })
        // The root itself is cast, not looked up. A root that is not a ConstraintLayout fails here
        // with ClassCastException, but only after the four lookups above have passed.
        val rootLayout = view as ConstraintLayout
        ViewBindings.findChildViewById<TextView>(view, 2131363032)
            ?: throw NullPointerException(view.resources.getResourceName(2131363032).let { "Missing required view with ID: $it" })
        ViewBindings.findChildViewById<TextView>(view, 2131363034)
            ?: throw NullPointerException(view.resources.getResourceName(2131363034).let { "Missing required view with ID: $it" })
        ViewBindings.findChildViewById<TextView>(view, 2131363052)
            ?: throw NullPointerException(view.resources.getResourceName(2131363052).let { "Missing required view with ID: $it" })
        val phoneTextView = ViewBindings.findChildViewById<TextView>(view, 2131363062)
            ?: throw NullPointerException(view.resources.getResourceName(2131363062).let { "Missing required view with ID: $it" })
        val galdaviaTextView = ViewBindings.findChildViewById<TextView>(view, 2131363069)
            ?: throw NullPointerException(view.resources.getResourceName(2131363069).let { "Missing required view with ID: $it" })
        val organizationTitleTextView = ViewBindings.findChildViewById<TextView>(view, 2131363112)
            ?: throw NullPointerException(view.resources.getResourceName(2131363112).let { "Missing required view with ID: $it" })
        val vesionTextView = ViewBindings.findChildViewById<TextView>(view, 2131363115)
            ?: throw NullPointerException(view.resources.getResourceName(2131363115).let { "Missing required view with ID: $it" })
        val twitterImageView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363116)
            ?: throw NullPointerException(view.resources.getResourceName(2131363116).let { "Missing required view with ID: $it" })
        val versionInfoImageView = ViewBindings.findChildViewById<TextView>(view, 2131363164)
            ?: throw NullPointerException(view.resources.getResourceName(2131363164).let { "Missing required view with ID: $it" })
        val mirsTextView = ViewBindings.findChildViewById<TextView>(view, 2131363206)
            ?: throw NullPointerException(view.resources.getResourceName(2131363206).let { "Missing required view with ID: $it" })
        ViewBindings.findChildViewById<TextView>(view, 2131363242)
            ?: throw NullPointerException(view.resources.getResourceName(2131363242).let { "Missing required view with ID: $it" })
        ViewBindings.findChildViewById<TextView>(view, 2131363256)
            ?: throw NullPointerException(view.resources.getResourceName(2131363256).let { "Missing required view with ID: $it" })
        // From here on, eight lookups ask for plain View, so any view class with the ID is
        // accepted and only its presence is checked.
        val paralon1View = ViewBindings.findChildViewById<View>(view, 2131363337)
            ?: throw NullPointerException(view.resources.getResourceName(2131363337).let { "Missing required view with ID: $it" })
        val paralon2View = ViewBindings.findChildViewById<View>(view, 2131363338)
            ?: throw NullPointerException(view.resources.getResourceName(2131363338).let { "Missing required view with ID: $it" })
        val paralon3View = ViewBindings.findChildViewById<View>(view, 2131363339)
            ?: throw NullPointerException(view.resources.getResourceName(2131363339).let { "Missing required view with ID: $it" })
        val paralon4View = ViewBindings.findChildViewById<View>(view, 2131363340)
            ?: throw NullPointerException(view.resources.getResourceName(2131363340).let { "Missing required view with ID: $it" })
        val paralon5View = ViewBindings.findChildViewById<View>(view, 2131363341)
            ?: throw NullPointerException(view.resources.getResourceName(2131363341).let { "Missing required view with ID: $it" })
        val paralon6View = ViewBindings.findChildViewById<View>(view, 2131363342)
            ?: throw NullPointerException(view.resources.getResourceName(2131363342).let { "Missing required view with ID: $it" })
        val paralon7View = ViewBindings.findChildViewById<View>(view, 2131363343)
            ?: throw NullPointerException(view.resources.getResourceName(2131363343).let { "Missing required view with ID: $it" })
        val t75x28ParallonView = ViewBindings.findChildViewById<View>(view, 2131363347)
            ?: throw NullPointerException(view.resources.getResourceName(2131363347).let { "Missing required view with ID: $it" })

        // Argument order must match the constructor's parameters: the root first, then the kept
        // views in lookup order. The six discarded lookups leave no gap in that order.
        return FragmentBelvaTixBinding(
            rootLayout,
            cityTextView,
            organizationLayout,
            carMenuChipsLayout,
            phoneTextView,
            galdaviaTextView,
            organizationTitleTextView,
            vesionTextView,
            twitterImageView,
            versionInfoImageView,
            mirsTextView,
            paralon1View,
            paralon2View,
            paralon3View,
            paralon4View,
            paralon5View,
            paralon6View,
            paralon7View,
            t75x28ParallonView
        )
    }
}
