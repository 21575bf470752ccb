/*
 * Looks up each child view of the block-reason screen by id and packs them into a
 * FragmentGaldaviaModerationBlockReasonBinding. Each lookup falls back to missingById, which
 * throws, so bind either returns a complete binding or throws. Three of the views are checked for
 * presence but are not passed to the binding.
 */
package app.blockreason

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.weltevik.managetogether.R
import app.binding.FragmentGaldaviaModerationBlockReasonBinding

/**
 * Builds [FragmentGaldaviaModerationBlockReasonBinding] from the inflated fragment view.
 */
internal object BlockReasonBindingFactory {

    /**
     * Lookups run in a fixed order, so when several ids are absent the exception names the first
     * one checked, starting with add_reason_text_view.
     */
    fun bind(view: View): FragmentGaldaviaModerationBlockReasonBinding {
        val addReason = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.add_reason_text_view)
                ?: view.missingById(R.id.add_reason_text_view)
        val blockRules = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.block_rules_text_view)
                ?: view.missingById(R.id.block_rules_text_view)
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.back_button)
                ?: view.missingById(R.id.back_button)
        val editCommentary = ViewBindings.findChildViewById<EditText>(view, R.id.edit_text_commentary)
                ?: view.missingById(R.id.edit_text_commentary)
        val reasons = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.reason_spinner)
                ?: view.missingById(R.id.reason_spinner)
        // These views are only required to be present.
        ViewBindings.findChildViewById<TextView>(view, R.id.activate_text_view)
                ?: view.missingById(R.id.activate_text_view)
        ViewBindings.findChildViewById<TextView>(view, R.id.deactivate_text_view)
                ?: view.missingById(R.id.deactivate_text_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.reason_text_view)
                ?: view.missingById(R.id.reason_text_view)
        // These two are fetched as plain View, so a widget of any type with these ids passes the
        // check.
        val addReasonView = ViewBindings.findChildViewById<View>(view, R.id.add_reason_view)
                ?: view.missingById(R.id.add_reason_view)
        val reasonView = ViewBindings.findChildViewById<View>(view, R.id.reason_view)
                ?: view.missingById(R.id.reason_view)

        // The root is cast to ConstraintLayout; a layout with another root type throws
        // ClassCastException here even after every lookup succeeds. Arguments are positional, and
        // the two AppCompatTextViews and the two Views share types, so swapping either pair would
        // compile and silently exchange them.
        return FragmentGaldaviaModerationBlockReasonBinding(
                view as ConstraintLayout,
                addReason,
                blockRules,
                backButton,
                editCommentary,
                reasons,
                addReasonView,
                reasonView,
        )
    }

    /**
     * Returning Nothing lets each elvis branch type-check as the found view; getResourceName gives
     * the package-qualified name shown in the message.
     */
    private fun View.missingById(id: Int): Nothing {
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
