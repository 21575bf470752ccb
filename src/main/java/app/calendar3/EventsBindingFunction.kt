/*
 * Builds an EventsFragmentBinding from an inflated events layout by looking up fourteen required
 * child views in a fixed order, then passing them, with the root, to the binding's constructor.
 * Each lookup runs only after the previous one found its view. viewId always holds the id of the
 * lookup in progress, so the first missing view stops the chain and is named in the exception. The
 * object is a plain function value, which EventsFragment hands to its viewBinding delegate.
 */
package app.calendar3

import com.weltevik.managetogether.R
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.EventsFragmentBinding
import com.google.android.material.tabs.TabLayout

object EventsBindingFunction : (@kotlin.ParameterName(name = "p0") View) -> EventsFragmentBinding {
    /**
     * p0 must be the root view of the events layout, and the call either returns a complete
     * binding or throws; it never returns a partial one.
     */
    override fun invoke(p0: View): EventsFragmentBinding {
        // Remembers the id of the view being looked up, so a missing one can be reported
        var viewId = R.id.backBtn
        // findChildViewById searches the views below p0 and returns null, not an exception, when
        // no view has the id; that null is what drives the nested checks.
        val backBtn = ViewBindings.findChildViewById<ImageButton>(p0, viewId)
        if (backBtn != null) {
            viewId = R.id.btnFilter
            val btnFilter = ViewBindings.findChildViewById<ImageButton>(p0, viewId)
            if (btnFilter != null) {
                viewId = R.id.ibEventsFilter
                val ibEventsFilter = ViewBindings.findChildViewById<ImageButton>(p0, viewId)
                if (ibEventsFilter != null) {
                    viewId = R.id.ibEventsSecondFilter
                    val ibEventsSecondFilter = ViewBindings.findChildViewById<ImageButton>(p0, viewId)
                    if (ibEventsSecondFilter != null) {
                        viewId = R.id.ibEventsThirdFilter
                        // Unlike the other ibEvents ids, this one is looked up as a FrameLayout,
                        // and the binding constructor receives it with that type.
                        val ibEventsThirdFilter = ViewBindings.findChildViewById<FrameLayout>(p0, viewId)
                        if (ibEventsThirdFilter != null) {
                            viewId = R.id.ibScan
                            val ibScan = ViewBindings.findChildViewById<ImageButton>(p0, viewId)
                            if (ibScan != null) {
                                viewId = R.id.cbEventsWantTo
                                // EventsFragment reads this CheckBox's checked state to decide
                                // whether the filter button shows on the third tab.
                                val cbEventsWantTo = ViewBindings.findChildViewById<CheckBox>(p0, viewId)
                                if (cbEventsWantTo != null) {
                                    viewId = R.id.flEventsCalendar
                                    val flEventsCalendar = ViewBindings.findChildViewById<FrameLayout>(p0, viewId)
                                    if (flEventsCalendar != null) {
                                        viewId = R.id.llEventsData
                                        val llEventsData = ViewBindings.findChildViewById<LinearLayout>(p0, viewId)
                                        if (llEventsData != null) {
                                            viewId = R.id.llEventsFilters
                                            val llEventsFilters =
                                                ViewBindings.findChildViewById<LinearLayout>(p0, viewId)
                                            if (llEventsFilters != null) {
                                                viewId = R.id.pbEventsResourcesProgress
                                                val pbEventsResourcesProgress =
                                                    ViewBindings.findChildViewById<ProgressBar>(p0, viewId)
                                                if (pbEventsResourcesProgress != null) {
                                                    viewId = R.id.tlEvents
                                                    val tlEvents =
                                                        ViewBindings.findChildViewById<TabLayout>(p0, viewId)
                                                    if (tlEvents != null) {
                                                        viewId = R.id.headline
                                                        val headline =
                                                            ViewBindings.findChildViewById<TextView>(p0, viewId)
                                                        if (headline != null) {
                                                            viewId = R.id.vpEvents
                                                            val vpEvents =
                                                                ViewBindings.findChildViewById<ViewPager2>(p0, viewId)
                                                            if (vpEvents != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The root itself is cast to LinearLayout, so a
                                                                // layout whose root is another view type fails here
                                                                // with ClassCastException instead of the
                                                                // missing-view message.
                                                                return EventsFragmentBinding(
                                                                    p0 as LinearLayout,
                                                                    backBtn,
                                                                    btnFilter,
                                                                    ibEventsFilter,
                                                                    ibEventsSecondFilter,
                                                                    ibEventsThirdFilter,
                                                                    ibScan,
                                                                    cbEventsWantTo,
                                                                    flEventsCalendar,
                                                                    llEventsData,
                                                                    llEventsFilters,
                                                                    pbEventsResourcesProgress,
                                                                    tlEvents,
                                                                    headline,
                                                                    vpEvents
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
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and viewId still holds that lookup's id.
        // For example, if btnFilter is absent, the chain stopped at the second check and the
        // message carries the full resource name of btnFilter.
        val resourceName = p0.resources.getResourceName(viewId)
        // Throwing here makes a layout that lacks any required id fail as soon as the binding is
        // first built, rather than later when a field is used.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
