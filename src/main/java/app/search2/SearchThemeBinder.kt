package app.search2

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.R
import app.binding.FragmentBottomSearchThemeBinding

object SearchThemeBinder {
    /**
     * Binds the theme search sheet layout by looking up its required child views in a fixed order.
     * Each later lookup runs only after the previous one succeeded, and `missingViewId` always
     * holds the ID being tried. If every view is found, the binding is built from the root cast to
     * ConstraintLayout plus the found views. Otherwise execution falls out of the nesting and
     * throws with the resource name of the first missing view. `BINDER` wraps `bind` as a function
     * value for the `viewBinding` delegate used by SearchThemeBottomSheet. Changing the layout's
     * IDs or view types requires changing this order and the matching type arguments together.
     */
    fun bind(rootView: View): FragmentBottomSearchThemeBinding {
        val id = rootView;
        // Updated before each lookup, so on failure it names exactly the view that was not found.
        var missingViewId = R.id.bottomFragmentCategoryLine
        val id2 = ViewBindings.findChildViewById<View>(rootView, missingViewId)
        if (id2 != null) {
            missingViewId = R.id.finish_create
            val id3 = ViewBindings.findChildViewById<Button>(rootView, missingViewId)
            if (id3 != null) {
                missingViewId = R.id.btnClearField
                val id4 = ViewBindings.findChildViewById<ImageView>(rootView, missingViewId)
                if (id4 != null) {
                    missingViewId = R.id.dialogContainer
                    val id5 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingViewId)
                    if (id5 != null) {
                        missingViewId = R.id.find_holder
                        val id6 = ViewBindings.findChildViewById<View>(rootView, missingViewId)
                        if (id6 != null) {
                            missingViewId = R.id.find_edit_text
                            val id7 = ViewBindings.findChildViewById<EditText>(rootView, missingViewId)
                            if (id7 != null) {
                                missingViewId = R.id.fragment_container
                                val id8 =
                                    ViewBindings.findChildViewById<LinearLayout>(rootView, missingViewId)
                                if (id8 != null) {
                                    missingViewId = R.id.progress_bar
                                    val id9 = ViewBindings.findChildViewById<ProgressBar>(rootView, missingViewId)
                                    if (id9 != null) {
                                        missingViewId = R.id.rvThemes
                                        val id10 =
                                            ViewBindings.findChildViewById<RecyclerView>(rootView, missingViewId)
                                        if (id10 != null) {
                                            missingViewId = R.id.tvNoResults
                                            val id11 =
                                                ViewBindings.findChildViewById<TextView>(rootView, missingViewId)
                                            if (id11 != null) {
                                                // The root cast throws ClassCastException if the
                                                // layout's root is not a ConstraintLayout.
                                                return FragmentBottomSearchThemeBinding(
                                                    id as ConstraintLayout, id2, id3, id4, id5,
                                                    id6, id7, id9, id10, id11,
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
        // For example, if `rvThemes` is absent, the lookups up to the progress bar succeed,
        // `missingViewId` is `rvThemes`, and the message carries its full resource name.
        val missingId: String = rootView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    val BINDER: (View) -> FragmentBottomSearchThemeBinding = { rootView ->
        bind(rootView)
    }
}
