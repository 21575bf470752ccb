/*
 * Builds the vote-details view binding from an inflated root view by looking up each required
 * child by its view ID. The lookups run in a fixed order and are nested, so the first one that
 * finds nothing ends the chain. Before each lookup, i is set to that lookup's ID, so the error
 * message names the view that was missing. The companion object exposes one shared instance of
 * this function.
 */
package app.vote

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentVoteDetailsBinding

class VoteDetailsBindingFactory: Function1<View, FragmentVoteDetailsBinding> {

    override fun invoke(p0: View): FragmentVoteDetailsBinding {
        // i is set before each lookup, so after a failed check it holds the ID that came back
        // null, not the last ID that was found.
        var i = 2131361927
        // findChildViewById returns null when no child has the ID, and the nullable cast lets that
        // null through; a view of another type throws ClassCastException here instead.
        val imageButton = ViewBindings.findChildViewById(p0, 2131361927) as AppCompatImageButton?
        if (imageButton != null) {
            i = 2131361951
            val imageView = ViewBindings.findChildViewById(p0, 2131361951) as AppCompatImageView?
            if (imageView != null) {
                i = 2131361993
                val button = ViewBindings.findChildViewById(p0, 2131361993) as Button?
                if (button != null) {
                    i = 2131362192
                    val nestedScrollView = ViewBindings.findChildViewById(p0, 2131362192) as NestedScrollView?
                    if (nestedScrollView != null) {
                        i = 2131362210
                        val cardView = ViewBindings.findChildViewById(p0, 2131362210) as CardView?
                        if (cardView != null) {
                            i = 2131362318
                            val recyclerView = ViewBindings.findChildViewById(p0, 2131362318) as RecyclerView?
                            if (recyclerView != null) {
                                i = 2131362489
                                val imageView2 = ViewBindings.findChildViewById(p0, 2131362489) as AppCompatImageView?
                                if (imageView2 != null) {
                                    i = 2131362537
                                    val linearLayout = ViewBindings.findChildViewById(p0, 2131362537) as LinearLayout?
                                    if (linearLayout != null) {
                                        i = 2131362541
                                        val linearLayout2 = ViewBindings.findChildViewById(p0, 2131362541) as LinearLayout?
                                        if (linearLayout2 != null) {
                                            i = 2131362718
                                            val recyclerView2 = ViewBindings.findChildViewById(p0, 2131362718) as RecyclerView?
                                            if (recyclerView2 != null) {
                                                i = 2131362729
                                                val recyclerView3 = ViewBindings.findChildViewById(p0, 2131362729) as RecyclerView?
                                                if (recyclerView3 != null) {
                                                    i = 2131362731
                                                    val progressBar = ViewBindings.findChildViewById(p0, 2131362731) as ProgressBar?
                                                    if (progressBar != null) {
                                                        i = 2131362944
                                                        // Each nested check needs every earlier view to be
                                                        // present, so a missing view anywhere skips all the
                                                        // lookups after it.
                                                        val recyclerView4 = ViewBindings.findChildViewById(p0, 2131362944) as RecyclerView?
                                                        if (recyclerView4 != null) {
                                                            i = 2131363032
                                                            val textView = ViewBindings.findChildViewById(p0, 2131363032) as TextView?
                                                            if (textView != null) {
                                                                i = 2131363237
                                                                val textView2 = ViewBindings.findChildViewById(p0, 2131363237) as TextView?
                                                                if (textView2 != null) {
                                                                    i = 2131363256
                                                                    val textView3 = ViewBindings.findChildViewById(p0, 2131363256) as TextView?
                                                                    if (textView3 != null) {
                                                                        // This is reached only when every lookup succeeded;
                                                                        // the root itself is cast to ConstraintLayout, so a
                                                                        // root of any other type throws ClassCastException.
                                                                        return FragmentVoteDetailsBinding(
                                                                            p0 as ConstraintLayout, imageButton, imageView, button, nestedScrollView, cardView, recyclerView,
                                                                                imageView2, linearLayout2, recyclerView2, recyclerView3, progressBar,
                                                                                recyclerView4, textView, textView2, textView3)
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
            }
        }
        // Every failed check falls through to here; for example, if the third lookup finds
        // nothing, i still holds that third ID.
        val resName: StringBuilder = StringBuilder("Missing required view with ID: ")
        // getResourceName turns the numeric ID into its package:type/entry name for the message,
        // and it throws Resources.NotFoundException if the ID is unknown.
        val s: String = p0.getResources().getResourceName(i)
        // The failure is always reported as a NullPointerException, whichever view was missing.
        throw NullPointerException(resName.append(s).toString())
    }

    companion object {
        /**
         * A single instance is enough because invoke keeps no state between calls.
         */
        val BIND = VoteDetailsBindingFactory()
    }
}
