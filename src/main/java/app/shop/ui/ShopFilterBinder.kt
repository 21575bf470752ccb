/*
 * Builds the filter sheet's view binding by finding each required child view by resource ID under
 * the given root and passing them to the binding constructor in a fixed order. Any absent view
 * aborts binding with a NullPointerException that names the resource, so the layout must contain
 * every ID looked up here. BINDER exposes bind as a function value for callers that need a
 * View-to-binding factory.
 */
package app.shop.ui

import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentBottomShopFilterBinding
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.RangeSlider

object ShopFilterBinder {
    val BINDER: (View) -> FragmentBottomShopFilterBinding = ShopFilterBinder::bind

    fun bind(view: View): FragmentBottomShopFilterBinding {
        // The return type is Nothing, so each elvis branch type-checks and the result is the
        // non-null view. The message turns the ID into its resource name through the root's
        // resources.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val firstButton = ViewBindings.findChildViewById<Button>(view, 2131361916) ?: missing(2131361916)
        val secondButton = ViewBindings.findChildViewById<Button>(view, 2131361938) ?: missing(2131361938)
        // This lookup exists only so that a missing view fails binding; the result is not kept.
        ViewBindings.findChildViewById<LinearLayout>(view, 2131362062) ?: missing(2131362062)
        val scrollView = ViewBindings.findChildViewById<HorizontalScrollView>(view, 2131362127) ?: missing(2131362127)
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, 2131362130) ?: missing(2131362130)
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362157) ?: missing(2131362157)
        // The root must itself be a ConstraintLayout, or this cast throws ClassCastException. The
        // root fills two slots of the binding.
        val rootLayout = view as ConstraintLayout
        val dividerView = ViewBindings.findChildViewById<View>(view, 2131362516) ?: missing(2131362516)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362731) ?: missing(2131362731)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362770) ?: missing(2131362770)
        val rangeSlider = ViewBindings.findChildViewById<RangeSlider>(view, 2131362807) ?: missing(2131362807)
        ViewBindings.findChildViewById<NestedScrollView>(view, 2131362818) ?: missing(2131362818)
        val spinner = ViewBindings.findChildViewById<AppCompatSpinner>(view, 2131362871) ?: missing(2131362871)
        val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363005) ?: missing(2131363005)
        val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363140) ?: missing(2131363140)
        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131363176) ?: missing(2131363176)
        val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131363177) ?: missing(2131363177)
        ViewBindings.findChildViewById<TextView>(view, 2131363256) ?: missing(2131363256)
        ViewBindings.findChildViewById<LinearLayout>(view, 2131363357) ?: missing(2131363357)
        // The arguments are positional, so their order must match the binding constructor's
        // parameters. Swapping two views of the same type would still compile.
        return FragmentBottomShopFilterBinding(
            rootLayout,
            firstButton,
            secondButton,
            scrollView,
            chipGroup,
            contentLayout,
            rootLayout,
            dividerView,
            progressBar,
            recyclerView,
            rangeSlider,
            spinner,
            firstText,
            secondText,
            thirdText,
            fourthText,
        )
    }
}
