/*
 * Builds a FragmentNewsDetailsBinding from a view that is already inflated. It looks up each
 * required child by resource id and fails at once when one is absent. A single shared instance,
 * BINDER, is passed to the view-binding delegate in NewsDetailFragment.
 */
package app.di2

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentNewsDetailsBinding

class DetailBindingFactory : Function1<View, FragmentNewsDetailsBinding> {

    override fun invoke(view: View): FragmentNewsDetailsBinding {
        // Each lookup throws instead of returning null, so the binding is never built with a
        // missing view.
        val headerView = viewByIdOrThrow<View>(view, 2131361902)
        val closeButton = viewByIdOrThrow<Button>(view, 2131361934)
        // The scroll view's result is discarded, but the lookup still requires that view to exist
        // in the layout.
        viewByIdOrThrow<NestedScrollView>(view, 2131362192)
        val contentLayout = viewByIdOrThrow<ConstraintLayout>(view, 2131362231)
        val imageView = viewByIdOrThrow<ImageView>(view, 2131362440)
        val separatorView = viewByIdOrThrow<View>(view, 2131362516)
        val dateText = viewByIdOrThrow<TextView>(view, 2131363028)
        val titleText = viewByIdOrThrow<TextView>(view, 2131363209)
        val bodyText = viewByIdOrThrow<TextView>(view, 2131363243)
        viewByIdOrThrow<LinearLayout>(view, 2131363357)
        // The root itself must be a ConstraintLayout; any other type fails here with a
        // ClassCastException.
        return FragmentNewsDetailsBinding(
            view as ConstraintLayout,
            headerView,
            closeButton,
            contentLayout,
            imageView,
            separatorView,
            dateText,
            titleText,
            bodyText
        )
    }

    /**
     * Searches the children of the given view, and puts the id's resource name into the error
     * message when the lookup finds nothing.
     */
    private fun <T : View> viewByIdOrThrow(view: View, id: Int): T {
        return ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
    }

    companion object {
        val BINDER = DetailBindingFactory()
    }
}
