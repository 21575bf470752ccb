/*
 * Turns an inflated map-screen layout into a LanvoNiaBinding by looking up each required child
 * view by resource ID in a fixed order. A nested variant view gets its own VariantBinding, and
 * three required views are checked but not kept. The remaining views, together with the root, go
 * into the binding constructor. The first lookup that returns null stops binding with an exception
 * naming that resource.
 */
package app.lanvonia

import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.LanvoNiaBinding
import app.binding.VariantBinding
import com.google.android.material.tabs.TabLayout
import com.yandex.mapkit.mapview.MapView

/**
 * Builds LanvoNiaBinding from an inflated layout. It fails at once, naming the resource of the
 * first required view it can't find.
 */
class FragmentLanvoNiaBindingFactory {
    companion object {
        /**
         * Exposes the private bind as a function value, so callers can pass the binder around
         * without reaching into the companion.
         */
        val BINDER: (View) -> LanvoNiaBinding = ::bind

        private fun bind(rootView: View): LanvoNiaBinding {
            // Returns Nothing, so it can sit on the right of each elvis and the looked-up value
            // keeps a non-null type. The exception carries the full resource name from
            // getResourceName rather than the raw number.
            fun missingId(id: Int): Nothing {
                val name = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $name")
            }
            val variantView = ViewBindings.findChildViewById<View>(rootView, 2131361871) ?: missingId(2131361871)
            val binderVariant = VariantBinding.bind(variantView)
            val imageButton1 = ViewBindings.findChildViewById<ImageButton>(rootView, 2131361927) ?: missingId(2131361927)
            val imageButton2 = ViewBindings.findChildViewById<ImageButton>(rootView, 2131361955) ?: missingId(2131361955)
            val stateDependentButton = ViewBindings.findChildViewById<ImageButton>(rootView, 2131361972) ?: missingId(2131361972)
            val imageButton3 = ViewBindings.findChildViewById<ImageButton>(rootView, 2131361988) ?: missingId(2131361988)
            val imageButton4 = ViewBindings.findChildViewById<ImageButton>(rootView, 2131362008) ?: missingId(2131362008)
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131362023) ?: missingId(2131362023)
            val imageButton5 = ViewBindings.findChildViewById<ImageButton>(rootView, 2131362025) ?: missingId(2131362025)
            val viewModeButton = ViewBindings.findChildViewById<ImageButton>(rootView, 2131362044) ?: missingId(2131362044)
            val linearLayout1 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362537) ?: missingId(2131362537)
            val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362542) ?: missingId(2131362542)
            val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362547) ?: missingId(2131362547)
            // Required views that the binding does not keep
            ViewBindings.findChildViewById<MapView>(rootView, 2131362559) ?: missingId(2131362559)
            ViewBindings.findChildViewById<HorizontalScrollView>(rootView, 2131362901) ?: missingId(2131362901)
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, 2131362903) ?: missingId(2131362903)
            ViewBindings.findChildViewById<TextView>(rootView, 2131363256) ?: missingId(2131363256)
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, 2131363360) ?: missingId(2131363360)
            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // with a ClassCastException even when every child was found. Arguments are positional,
            // so swapping two views of the same type still compiles but binds the wrong views.
            return LanvoNiaBinding(
                rootView as ConstraintLayout,
                binderVariant,
                imageButton1,
                imageButton2,
                stateDependentButton,
                imageButton3,
                imageButton4,
                frameLayout,
                imageButton5,
                viewModeButton,
                linearLayout1,
                linearLayout2,
                linearLayout3,
                tabLayout,
                viewPager
            )
        }
    }
}
