/*
 * Builds the settings screen's view binding from an already inflated root view. invoke looks up
 * thirty child views by resource ID in a fixed order. At the first one not found it throws a
 * NullPointerException naming that ID, so a layout that lacks a view fails at bind time instead of
 * later. Sixteen of the found views, plus the root cast to ConstraintLayout, become the
 * CabinetSettingsBinding; the rest only have to exist. Callers share the companion's instance and
 * call it like a function on the root view.
 */
package app.cabinet

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CabinetSettingsBinding

/**
 * Implements (View) -> CabinetSettingsBinding, so it can be passed wherever a binder function of
 * that shape is expected.
 */
class CabinetSettingsBindFunction(
    owner: Class<*>,
    name: String,
    signature: String,
) : Function1<View, CabinetSettingsBinding> {
    /**
     * Lookups run top to bottom and stop at the first miss, so the exception reports the earliest
     * missing ID, never a list of all of them. Nothing is cached: each call searches the tree
     * again and returns a new binding.
     */
    override fun invoke(p0: View): CabinetSettingsBinding {
        // m holds the ID of the lookup in progress, so the shared failure message can name it;
        // each block assigns it before searching.
        var m: Int

        val view = p0
        m = 2131362060
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when none carries the ID. getResourceName turns the ID into its package:type/name form
        // for the message.
        val button = ViewBindings.findChildViewById<Button>(view, m)
        if (button == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131361968
        val textView = ViewBindings.findChildViewById<TextView>(view, m)
        if (textView == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362081
        val button2 = ViewBindings.findChildViewById<Button>(view, m)
        if (button2 == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362175
        // This ConstraintLayout is looked up only to prove it exists; the reference is dropped and
        // does not reach the binding, yet removing it from the layout still makes binding throw.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362190
        val content = ViewBindings.findChildViewById<NestedScrollView>(view, m)
        if (content == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362231
        val container = ViewBindings.findChildViewById<ConstraintLayout>(view, m)
        if (container == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362516
        // Typed as plain View, so a view of any class with this ID passes the check.
        val delimiter = ViewBindings.findChildViewById<View>(view, m)
        if (delimiter == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362731
        // Only this first ProgressBar is kept; the two ProgressBar lookups after it are presence
        // checks only.
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, m)
        if (progressBar == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362736
        if (ViewBindings.findChildViewById<ProgressBar>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362738
        if (ViewBindings.findChildViewById<ProgressBar>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362784
        // Seven RecyclerView lookups follow, each one kept and handed to the binding in this same
        // order.
        val rv = ViewBindings.findChildViewById<RecyclerView>(view, m)
        if (rv == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362786
        val recyclerView2 = ViewBindings.findChildViewById<RecyclerView>(view, m)
        if (recyclerView2 == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362863
        val recyclerView3 = ViewBindings.findChildViewById<RecyclerView>(view, m)
        if (recyclerView3 == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362865
        val recyclerView4 = ViewBindings.findChildViewById<RecyclerView>(view, m)
        if (recyclerView4 == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362867
        val recyclerView5 = ViewBindings.findChildViewById<RecyclerView>(view, m)
        if (recyclerView5 == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362868
        val recyclerView6 = ViewBindings.findChildViewById<RecyclerView>(view, m)
        if (recyclerView6 == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131362870
        val recyclerView7 = ViewBindings.findChildViewById<RecyclerView>(view, m)
        if (recyclerView7 == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363100
        // Of the eleven TextView lookups from here on, only sphereText is kept; the other ten just
        // have to exist.
        if (ViewBindings.findChildViewById<TextView>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363178
        if (ViewBindings.findChildViewById<TextView>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363186
        if (ViewBindings.findChildViewById<TextView>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363215
        if (ViewBindings.findChildViewById<TextView>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363219
        val sphereText = ViewBindings.findChildViewById<TextView>(view, m)
        if (sphereText == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363261
        if (ViewBindings.findChildViewById<TextView>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363263
        if (ViewBindings.findChildViewById<TextView>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363264
        if (ViewBindings.findChildViewById<TextView>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363265
        if (ViewBindings.findChildViewById<TextView>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363266
        if (ViewBindings.findChildViewById<TextView>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363267
        if (ViewBindings.findChildViewById<TextView>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363344
        // Like delimiter, typed as plain View.
        val topDivider = ViewBindings.findChildViewById<View>(view, m)
        if (topDivider == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        m = 2131363357
        // Last check: a LinearLayout that must exist but is not kept.
        if (ViewBindings.findChildViewById<LinearLayout>(view, m) == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources()
                .getResourceName(m))
        }

        // Arguments are positional and several share a type (seven RecyclerViews, two Buttons), so
        // swapping two would still compile. The root cast throws ClassCastException if the root is
        // not a ConstraintLayout; that happens only after every child check has passed.
        return CabinetSettingsBinding(
            view as ConstraintLayout,
            button,
            textView,
            button2,
            content,
            container,
            delimiter,
            progressBar,
            rv,
            recyclerView2,
            recyclerView3,
            recyclerView4,
            recyclerView5,
            recyclerView6,
            recyclerView7,
            sphereText,
            topDivider
        )
    }

    /**
     * invoke keeps no state between calls, so one shared instance serves every bind.
     */
    companion object {
        @JvmField
        val instance = CabinetSettingsBindFunction(
            CabinetSettingsBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/weltevik/managetogether/databinding/FragmentCabinetSettingsBinding;"
        )
    }
}
