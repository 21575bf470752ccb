/*
 * Binds the calendar layout by looking up each required child view in turn and building a
 * FragmentMyCalendarBinding from the root and four of those views. The lookups are nested, so the
 * first missing view ends the search. missingId is set before each lookup, so on failure it holds
 * the id of that missing view, and the thrown exception names its resource. CalendarFragment
 * passes the shared BINDER instance to its view binding delegate.
 */
package app.calendar2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentMyCalendarBinding

class CalendarBindingFactory : (View) -> FragmentMyCalendarBinding {

    override fun invoke(view: View): FragmentMyCalendarBinding {
        val v = view
        // Id of the view currently looked up, reported if it is missing
        var missingId = 2131361970
        val calendarMenuButton = ViewBindings.findChildViewById<ImageButton>(v, 2131361970)
        if (calendarMenuButton != null) {
            missingId = 2131361988
            val btnMoreCalendars = ViewBindings.findChildViewById<ImageButton>(v, 2131361988)
            if (btnMoreCalendars != null) {
                missingId = 2131362008
                val btnSync = ViewBindings.findChildViewById<ImageButton>(v, 2131362008)
                if (btnSync != null) {
                    missingId = 2131362023
                    val dataFragmentContainer = ViewBindings.findChildViewById<FrameLayout>(v, 2131362023)
                    if (dataFragmentContainer != null) {
                        missingId = 2131362351
                        val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(v, 2131362351)
                        if (fragmentContainer != null) {
                            missingId = 2131362537
                            val myCalendarRoot = ViewBindings.findChildViewById<LinearLayout>(v, 2131362537)
                            if (myCalendarRoot != null) {
                                missingId = 2131362731
                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(v, 2131362731)
                                if (progressBar != null) {
                                    missingId = 2131363256
                                    val tvGradeDropdown = ViewBindings.findChildViewById<TextView>(v, 2131363256)
                                    if (tvGradeDropdown != null) {
                                        // The container, root layout and dropdown views only have
                                        // to exist; the binding keeps just the root, the three
                                        // buttons and the progress bar.
                                        return FragmentMyCalendarBinding(
                                            v as FrameLayout,
                                            calendarMenuButton,
                                            btnMoreCalendars,
                                            btnSync,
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
        // Reached only when a lookup returned null. The resource name makes the error readable
        // instead of showing a bare integer id.
        val name = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    companion object {
        /**
         * The factory holds no state, so this one instance serves every binding it creates.
         */
        val BINDER = CalendarBindingFactory()
    }
}
