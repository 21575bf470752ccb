/*
 * Builds the screen's view binding from its inflated root view. invoke looks up eleven children by
 * resource id and stops at the first one that is absent, throwing a NullPointerException named
 * after that resource. Only when every lookup succeeds is the binding built, from the root and
 * seven of the found views. The single BINDER instance is what the fragment's viewBinding delegate
 * uses.
 */
package app.obmetro

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentObmeTroBinding
import com.google.android.material.appbar.AppBarLayout

class ObmeTroBindingFactory : Function1<View, FragmentObmeTroBinding> {
    override fun invoke(view: View): FragmentObmeTroBinding {
        // Lookups run in a fixed order, so the exception names the first missing view even when
        // several are absent.
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, 2131361881)
        if (appBarLayout == null) {
            throw missing(view, 2131361881)
        } else {
            val imageView =
                ViewBindings.findChildViewById<ImageView>(view, 2131361927) ?: throw missing(
                    view,
                    2131361927
                )
            val button =
                ViewBindings.findChildViewById<Button>(view, 2131361993) ?: throw missing(
                    view,
                    2131361993
                )
            val dividerView =
                ViewBindings.findChildViewById<View>(view, 2131362222) ?: throw missing(view, 2131362222)
            val constraintLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362375) ?: throw missing(
                    view,
                    2131362375
                )
            val imageButton =
                ViewBindings.findChildViewById<ImageButton>(view, 2131362617) ?: throw missing(
                    view,
                    2131362617
                )
            val progressBar =
                ViewBindings.findChildViewById<ProgressBar>(view, 2131362731) ?: throw missing(
                    view,
                    2131362731
                )
            val recyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, 2131362783) ?: throw missing(
                    view,
                    2131362783
                )
            val labelView =
                ViewBindings.findChildViewById<TextView>(view, 2131363031) ?: throw missing(
                    view,
                    2131363031
                )
            val titleView =
                ViewBindings.findChildViewById<TextView>(view, 2131363124) ?: throw missing(
                    view,
                    2131363124
                )
            val subtitleView =
                ViewBindings.findChildViewById<TextView>(view, 2131363256) ?: throw missing(
                    view,
                    2131363256
                )
            return FragmentObmeTroBinding(
                view as FrameLayout,
                imageView as ImageView,
                button as Button,
                dividerView as View,
                imageButton as ImageButton,
                progressBar as ProgressBar,
                recyclerView as RecyclerView,
                titleView as TextView
            )
        }
    }

    /**
     * getResourceName gives the full package:type/entry name of the id, and throws
     * Resources.NotFoundException for an unknown id, which would then replace the
     * NullPointerException.
     */
    private fun missing(view: View, id: Int): NullPointerException {
        val name = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + name)
    }

    companion object {
        /**
         * The factory holds no state, so one shared instance can serve every fragment.
         */
        @JvmField
        val BINDER = ObmeTroBindingFactory()
    }
}
