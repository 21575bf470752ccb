/*
 * Builds the view binding for the event dialog's layout from an inflated root view. Eight children
 * are looked up by ID in a fixed order. The first one missing throws a NullPointerException naming
 * its resource, so the binding is only ever built complete. The single shared BINDER instance is
 * what the dialog hands to its viewBinding delegate.
 */
package app.dialogs

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.R
import databinding.DialogEposEventBinding

/**
 * Holds no state, so one instance can serve every dialog; it is used as a plain function from the
 * root view to the binding.
 */
class EposEventBinder : (View) -> DialogEposEventBinding {
    override fun invoke(view : View): DialogEposEventBinding {
        val id = R.id.background;
        // Each nested when checks one ID and only descends when the view exists, so lookups stop
        // at the first missing child.
        return when (val background = ViewBindings.findChildViewById<View>(view, id)) {
            // getResourceName gives the full resource name of the ID, so the message shows which
            // view the layout lacks.
            null -> throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id)}")
            else -> {
                val id2 = R.id.badge_icon
                when (val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id2)) {
                    null -> throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id2)}")
                    else -> {
                        val id3 = R.id.category_text
                        when (val textView = ViewBindings.findChildViewById<TextView>(view, id3)) {
                            null -> throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id3)}")
                            else -> {
                                val id4 = R.id.content_container
                                when (val cardView = ViewBindings.findChildViewById<CardView>(view, id4)) {
                                    null -> throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id4)}")
                                    else -> {
                                        val id5 = R.id.label
                                        when (val textView2 = ViewBindings.findChildViewById<TextView>(view, id5)) {
                                            null -> throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id5)}")
                                            else -> {
                                                val id6 = R.id.number
                                                when (val textView3 = ViewBindings.findChildViewById<TextView>(view, id6)) {
                                                    null -> throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id6)}")
                                                    else -> {
                                                        val id7 = R.id.street_address
                                                        when (val textView4 = ViewBindings.findChildViewById<TextView>(view, id7)) {
                                                            null -> throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id7)}")
                                                            else -> {
                                                                val id8 = R.id.tv_event_date
                                                                when (val textView5 = ViewBindings.findChildViewById<TextView>(view, id8)) {
                                                                    null -> throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id8)}")
                                                                    else -> {
                                                                        // The root must be a ConstraintLayout or this cast
                                                                        // throws. Argument order matches the binding
                                                                        // constructor: root, background, badge icon,
                                                                        // category text, content container, label, number,
                                                                        // street address, event date.
                                                                        return DialogEposEventBinding(view as ConstraintLayout, background, imageView, textView, cardView, textView2, textView3, textView4, textView5)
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
    companion object {
        /**
         * Shared instance passed to the viewBinding delegate in EposEventDialog.
         */
        val BINDER: EposEventBinder = EposEventBinder()
    }
}
