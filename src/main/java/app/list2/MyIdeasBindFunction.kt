/*
 * Builds a MyIdeasBinding from an inflated root view by looking up each required child by ID, with
 * one nested null check per lookup so the first missing view stops the build. The lookups run in a
 * fixed order: back button, filter button, menu button, included list panel, then title. The list
 * panel is bound through its own generated binding before the title check runs. Only when all five
 * are found is the binding created, with the root cast to FrameLayout.
 */
package app.list2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.MyIdeasBinding
import com.weltevik.managetogether.databinding.ItemListPanelBinding
import com.weltevik.managetogether.R

object MyIdeasBindFunction : (View) -> MyIdeasBinding {

    override fun invoke(view: View): MyIdeasBinding {
        // Each failed lookup throws NullPointerException with the missing ID's resource name, so a
        // layout without btn_filter fails naming btn_filter instead of failing later on a null
        // view.
        val backButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_back)
        if (backButton != null) {
            val filterButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_filter)
            if (filterButton != null) {
                val menuButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_menu)
                if (menuButton != null) {
                    val listLayoutView = ViewBindings.findChildViewById<View>(view, R.id.included_list)
                    if (listLayoutView != null) {
                        val listLayout = ItemListPanelBinding.bind(listLayoutView)
                        // The title view must exist, but only its presence is checked and it is
                        // not passed to the binding.
                        return if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                            MyIdeasBinding(view as FrameLayout, backButton, filterButton, menuButton, listLayout)
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_title)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.included_list)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btn_menu)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btn_filter)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btn_back)))
        }
    }
}
