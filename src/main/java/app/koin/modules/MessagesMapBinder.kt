/*
 * Builds the messages map view binding from an inflated root view, and BINDER exposes that as a
 * function value. bind checks the required child views one by one and updates id before each
 * lookup. When a lookup returns null, the run block exits and the exception names the resource of
 * the missing view. Only when every lookup succeeds is the generated FragmentMessagesMapBinding
 * created.
 */
package app.koin.modules

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.binding.FragmentMessagesMapBinding
import app.binding.VariantBinding
import com.weltevik.managetogether.R
import com.yandex.mapkit.mapview.MapView

/** Binds the messages map layout; a missing view is reported by its resource name. */
object MessagesMapBinder {

    /**
     * Function-value form of bind, for places that expect a factory from View to binding.
     */
    @JvmField
    val BINDER: (View) -> FragmentMessagesMapBinding = { view -> bind(view) }

    private fun bind(rootView: View): FragmentMessagesMapBinding {
        // Id of the view being looked up, named in the exception when it is missing
        var id: Int = R.id.app_bar_layout
        // Each elvis return leaves only this block, not bind, so control falls through to the
        // throw below while id still holds the lookup that failed.
        run {
            val appBarView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            val appBarLayout = VariantBinding.bind(appBarView)
            id = R.id.back_drawer_button
            val backDrawerButton = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.back_list_button
            val backListButton = ViewBindings.findChildViewById<ImageButton>(rootView, id) ?: return@run
            id = R.id.back_list_text
            val backListText = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.detail_view_filter
            val detailViewFilter = ViewBindings.findChildViewById<ImageButton>(rootView, id) ?: return@run
            id = R.id.dropdown_menu_button
            val dropdownMenuButton = ViewBindings.findChildViewById<ImageButton>(rootView, id) ?: return@run
            id = R.id.final_list_button
            val finalListButton = ViewBindings.findChildViewById<ImageButton>(rootView, id) ?: return@run
            id = R.id.final_list_text
            val finalListText = ViewBindings.findChildViewById<ImageButton>(rootView, id) ?: return@run
            id = R.id.footer_filter_bar
            val footerFilterBar = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.hsv_filter_bar
            val hsvFilterBar = ViewBindings.findChildViewById<ViewPager>(rootView, id) ?: return@run
            id = R.id.map
            // Some lookups keep no result and serve only as presence checks, like the map view
            // here.
            ViewBindings.findChildViewById<MapView>(rootView, id) ?: return@run
            id = R.id.messages_filter
            val messagesFilter = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.messages_filter_horizontal
            val messagesFilterHorizontal = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.messages_list
            val messagesList = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.settings_button_text
            ViewBindings.findChildViewById<ImageButton>(rootView, id) ?: return@run
            id = R.id.swipe_button_apply_filters
            ViewBindings.findChildViewById<Button>(rootView, id) ?: return@run
            id = R.id.title_messages_map
            val titleMessagesMap = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.variance_button_bar
            // This is the last check, so reaching the next statement means every listed id was
            // found.
            ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            // Throws ClassCastException if the root is not a ConstraintLayout.
            // The views above are all present, so the binding finds them (and the map screen's own views).
            return FragmentMessagesMapBinding.bind(rootView)
        }
        // Example: if R.id.map is absent, id was last set to R.id.map, so the message ends with
        // that id's full resource name in package:id/map form.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
