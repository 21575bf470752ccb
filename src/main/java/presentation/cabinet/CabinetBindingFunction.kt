/*
 * Turns the inflated cabinet layout root into a FragmentCabinetBinding by finding child views by
 * id, and fails at once if any is absent. The single shared instance in the companion is the one
 * CabinetFragment passes to its viewBinding delegate.
 */
package presentation.cabinet

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.FragmentCabinetBinding

class CabinetBindingFunction : Function1<View, FragmentCabinetBinding> {
    companion object {
        val bindFunction = CabinetBindingFunction()
    }

    /**
     * Each lookup searches below view for its id. A missing id throws NullPointerException with
     * the resource name, so a layout lacking any of these five ids fails here rather than at first
     * use.
     */
    override fun invoke(view: View): FragmentCabinetBinding {
        val ivSearch = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivSearch) ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources().getResourceName(R.id.ivSearch)}")
        val ivShare = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivShare) ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources().getResourceName(R.id.ivShare)}")
        val ivLastName = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivLastName) ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources().getResourceName(R.id.ivLastName)}")
        val topLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.topLayout) ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources().getResourceName(R.id.topLayout)}")
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) ?: throw NullPointerException(
                "Missing required view with ID: ${view.getResources().getResourceName(R.id.tvTitle)}")
        // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
        // Only the three image views are handed to the binding.
        return FragmentCabinetBinding((view as ConstraintLayout), ivSearch, ivShare, ivLastName)
    }
}
