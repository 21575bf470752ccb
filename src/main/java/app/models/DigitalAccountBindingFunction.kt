/*
 * Builds the fragment's view binding from an inflated root view by looking up each required child
 * by id, in a fixed order. Each lookup must succeed before the next one runs, so the first absent
 * view stops the chain and is named in the thrown error. The root must be a ConstraintLayout, and
 * it fills both the root slot and one inner slot of the binding. A single shared instance is
 * exposed for the fragment's viewBinding delegate.
 */
package app.models

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentDigitalAccountBinding
import com.weltevik.managetogether.R

class DigitalAccountBindingFunction(owner: Class<*>, name: String, signature: String) : Function1<View, FragmentDigitalAccountBinding> {

    /**
     * Returns a binding only when every id below resolves; otherwise it throws and never returns a
     * partial binding.
     */
    override fun invoke(view: View): FragmentDigitalAccountBinding {
        // Holds the id of the view looked up last, reported when it is missing.
        var missingId = R.id.boarding_pass_shadow
        val boardingPassShadow = ViewBindings.findChildViewById<FrameLayout>(view, R.id.boarding_pass_shadow)
        if (boardingPassShadow != null) {
            // missingId is always advanced before its lookup, so at the throw it holds exactly the
            // id that failed. For example, if close is absent, the message ends with that id's
            // resource name in package:id/close form.
            missingId = R.id.card_view
            val cardView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.card_view)
            if (cardView != null) {
                missingId = R.id.close
                val close = ViewBindings.findChildViewById<ImageButton>(view, R.id.close)
                if (close != null) {
                    missingId = R.id.content
                    val content = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.content)
                    if (content != null) {
                        missingId = R.id.content_child
                        val contentChild = ViewBindings.findChildViewById<LinearLayout>(view, R.id.content_child)
                        if (contentChild != null) {
                            missingId = R.id.dynamic_accessories
                            val dynamicAccessories = ViewBindings.findChildViewById<FrameLayout>(view, R.id.dynamic_accessories)
                            if (dynamicAccessories != null) {
                                missingId = R.id.dynamic_banner_container
                                // This view, and the others checked without a local, must be
                                // present but are not handed to the binding.
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.dynamic_banner_container) != null) {
                                    missingId = R.id.dynamic_category_image
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.dynamic_category_image) != null) {
                                        missingId = R.id.expand_items
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.expand_items) != null) {
                                            missingId = R.id.faq
                                            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.faq)
                                            if (imageView != null) {
                                                missingId = R.id.faq_card
                                                val appCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.faq_card)
                                                if (appCompatImageView != null) {
                                                    missingId = R.id.faq_container
                                                    val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.faq_container)
                                                    if (linearLayout != null) {
                                                        // The cast requires the root to be a
                                                        // ConstraintLayout and throws ClassCastException
                                                        // otherwise, before the remaining lookups run.
                                                        val constraintLayout = view as ConstraintLayout
                                                        missingId = R.id.progress_bar
                                                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                                                        if (progressBar != null) {
                                                            missingId = R.id.scrollable_filters
                                                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.scrollable_filters)
                                                            if (recyclerView != null) {
                                                                missingId = R.id.summary_tabs
                                                                val summaryTabs = ViewBindings.findChildViewById<RecyclerView>(view, R.id.summary_tabs)
                                                                if (summaryTabs != null) {
                                                                    missingId = R.id.text_trial_expired_date
                                                                    val textTrialExpiredDate = ViewBindings.findChildViewById<TextView>(view, R.id.text_trial_expired_date)
                                                                    if (textTrialExpiredDate != null) {
                                                                        missingId = R.id.text_trial_remaining_days
                                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.text_trial_remaining_days) != null) {
                                                                            missingId = R.id.trial_period
                                                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.trial_period) != null) {
                                                                                missingId = R.id.trial_status
                                                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.trial_status) != null) {
                                                                                    missingId = R.id.wm
                                                                                    val wm = ViewBindings.findChildViewById<View>(view, R.id.wm)
                                                                                    if (wm != null) {
                                                                                        // The root ConstraintLayout is passed twice: as the
                                                                                        // binding's root and again as its eleventh argument.
                                                                                        return FragmentDigitalAccountBinding(constraintLayout, boardingPassShadow, cardView, close, content, contentChild, dynamicAccessories, imageView, appCompatImageView, linearLayout, constraintLayout, progressBar, recyclerView, summaryTabs, textTrialExpiredDate, wm)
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
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    companion object {
        @JvmField
        val BINDING = DigitalAccountBindingFunction(FragmentDigitalAccountBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/weltevik/managetogether/databinding/FragmentDigitalAccountBinding;")
    }
}
