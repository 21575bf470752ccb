/*
 * Builds the view binding for the messages fragment layout from an inflated root view, looking up
 * the progress bar and the recycler view by id and wrapping them with the root, cast to
 * FrameLayout, in FragmentOpenDataObjectMessagesBinding.
 */
package app.openobject.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentOpenDataObjectMessagesBinding
import com.weltevik.managetogether.R

object BindingFunction :
    Function1<View, FragmentOpenDataObjectMessagesBinding> {
    override fun invoke(containerView: View): FragmentOpenDataObjectMessagesBinding {
        val network = ViewBindings.findChildViewById<ProgressBar>(containerView, R.id.network)
        // Each lookup that finds nothing throws NullPointerException naming the missing id;
        // network is checked first, so a layout lacking both views reports only network.
        if (network != null) {
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(containerView, R.id.recycler_view)
            if (recyclerView != null) {
                // A root that is not a FrameLayout fails here with ClassCastException.
                return FragmentOpenDataObjectMessagesBinding(
                    containerView as FrameLayout,
                    network,
                    recyclerView
                )
            } else {
                throw NullPointerException("Missing required view with ID: " + containerView.resources
                    .getResourceName(R.id.recycler_view))
            }
        } else {
            throw NullPointerException("Missing required view with ID: " + containerView.resources
                .getResourceName(R.id.network))
        }
    }
}
