/*
 * Builds the FragmentShopDataBinding from an already inflated root view; ShopFragment passes this
 * function to its view-binding delegate. Child views are looked up by id in a fixed order, and
 * each lookup runs only after the earlier ones have found their views. Only a complete set of
 * views reaches the constructor call. Otherwise control falls through every nested if to a single
 * exception that names the id that was not found.
 */
package app.shop3

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentShopDataBinding
import com.google.android.material.chip.ChipGroup
import com.weltevik.managetogether.R

/**
 * Declared as a stateless object implementing Function1, so its single instance can be passed
 * wherever a (View) -> FragmentShopDataBinding function is expected.
 */
object ShopDataBindingFactory : Function1<View, FragmentShopDataBinding> {
  public override fun invoke(p1: View): FragmentShopDataBinding {
    // Set just before each lookup, so when a lookup returns null it still holds that lookup's id
    // for the message at the end.
    var missingId: Int
    missingId = R.id.actions
    // findChildViewById searches the root's children for the id and returns null when no view has
    // it; the null checks below act on that.
    val actions = ViewBindings.findChildViewById<ConstraintLayout>(p1, missingId)
    if (actions != null) {
      missingId = R.id.actions_group
      val actionsGroup = ViewBindings.findChildViewById<Group>(p1, missingId)
      if (actionsGroup != null) {
        missingId = R.id.back_button
        val backButton = ViewBindings.findChildViewById<ImageView>(p1, missingId)
        if (backButton != null) {
          missingId = R.id.create
          val create = ViewBindings.findChildViewById<ImageView>(p1, missingId)
          if (create != null) {
            missingId = R.id.filter
            val filter = ViewBindings.findChildViewById<ImageView>(p1, missingId)
            if (filter != null) {
              missingId = R.id.head
              val head = ViewBindings.findChildViewById<ImageView>(p1, missingId)
              if (head != null) {
                missingId = R.id.history
                // Required like every other id here even though the constructor call below takes
                // no argument for it; a layout without it throws.
                val history = ViewBindings.findChildViewById<HorizontalScrollView>(p1, missingId)
                if (history != null) {
                  missingId = R.id.list
                  val list = ViewBindings.findChildViewById<ChipGroup>(p1, missingId)
                  if (list != null) {
                    missingId = R.id.search
                    // The declared type is checked when the view is used, so a view of another
                    // class with this id throws ClassCastException instead of the missing-view
                    // error.
                    val search = ViewBindings.findChildViewById<AppCompatEditText>(p1,
                        missingId)
                    if (search != null) {
                      missingId = R.id.sort
                      val sort = ViewBindings.findChildViewById<ImageView>(p1, missingId)
                      if (sort != null) {
                        missingId = R.id.sort_divider
                        // Looked up as a plain View, so a view of any class with this id satisfies
                        // the check.
                        val sortDivider = ViewBindings.findChildViewById<View>(p1, missingId)
                        if (sortDivider != null) {
                          missingId = R.id.sort_progress
                          val sortProgress = ViewBindings.findChildViewById<ProgressBar>(p1,
                              missingId)
                          if (sortProgress != null) {
                            missingId = R.id.sort_recycler
                            val sortRecycler = ViewBindings.findChildViewById<RecyclerView>(p1,
                                missingId)
                            if (sortRecycler != null) {
                              missingId = R.id.title_group
                              val titleGroup = ViewBindings.findChildViewById<LinearLayout>(p1,
                                  missingId)
                              if (titleGroup != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(p1,
                                    missingId)
                                if (toolbar != null) {
                                  missingId = R.id.toolbar_title
                                  val toolbarTitle = ViewBindings.findChildViewById<TextView>(p1,
                                      missingId)
                                  if (toolbarTitle != null) {
                                    missingId = R.id.transition
                                    val transition = ViewBindings.findChildViewById<TextView>(p1,
                                        missingId)
                                    if (transition != null) {
                                      missingId = R.id.viewFilter
                                      val viewFilter =
                                          ViewBindings.findChildViewById<TextView>(p1, missingId)
                                      if (viewFilter != null) {
                                        // The root is cast to ConstraintLayout, so a root of any
                                        // other class throws ClassCastException even when every
                                        // child was found.
                                        return FragmentShopDataBinding((p1 as ConstraintLayout),
                                            actionsGroup, backButton, create, filter, head, list,
                                            search, sort, sortDivider, sortProgress, sortRecycler,
                                            toolbarTitle, transition, viewFilter)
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
      }
    }
    // Reached only after some lookup returned null. If filter and sort are both absent, the
    // message names filter, because filter is checked first and the chain stops there.
    val resourceName = p1.getResources().getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
