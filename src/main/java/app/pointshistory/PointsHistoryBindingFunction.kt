/*
 * Turns the inflated points history layout into its binding. It checks the required children in
 * order: progress bar, list, then a text view. The fragment's viewBinding delegate calls it. Any
 * missing child ends in a NullPointerException naming that child's resource.
 */
package app.pointshistory

import app.binding.FragmentPointsHistoryBinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

object PointsHistoryBindingFunction : (View) -> FragmentPointsHistoryBinding {

  override fun invoke(view: View): FragmentPointsHistoryBinding {
    // Id of the child view checked last, reported when it is missing
    var i = 2131362731
    val progress = ViewBindings.findChildViewById<ProgressBar>(view, 2131362731)
    if (progress != null) {
      i = 2131362783
      val rvPoints = ViewBindings.findChildViewById<RecyclerView>(view, 2131362783)
      if (rvPoints != null) {
        i = 2131363128
        // This text view must exist but is not kept; the binding holds only the root, the progress
        // bar and the list.
        if (ViewBindings.findChildViewById<TextView>(view, 2131363128) != null) {
          return FragmentPointsHistoryBinding(
            view as ConstraintLayout, progress, rvPoints)
        }
      }
    }
    val resourceName = view.resources.getResourceName(i)
    throw NullPointerException(
      "Missing required view with ID: ".plus(resourceName))
  }
}
