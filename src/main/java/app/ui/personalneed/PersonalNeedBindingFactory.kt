/*
 * Builds the personal-need view binding from an inflated root by looking up each child view by id
 * in a fixed order. The id variable holds the id of the lookup in progress, so when a lookup
 * returns null the run block is left and the error after it names that view. Some lookups are only
 * checked for presence and are not passed to the binding, yet their absence still aborts it.
 */
package app.ui.personalneed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.PersonalNeedBinding

internal object PersonalNeedBindingFactory : Function1<View, PersonalNeedBinding> {
    override fun invoke(view: View): PersonalNeedBinding {
    var id = 2131361934
    // Leaves the block as soon as a required view is missing
    run {
        // Each ?: return@run exits only the run block, not invoke, leaving id set to the view that
        // was not found.
        val headerTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
        id = 2131361951
        val iconImageView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
        id = 2131361974
        val subtitleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
        id = 2131362124
        val suburbanCheckBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id) ?: return@run
        id = 2131362982
        val hintTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
        id = 2131363037
        ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
        id = 2131363182
        val reasonLayout = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
        id = 2131363183
        val dateLayout = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
        id = 2131363193
        val reasonField = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
        id = 2131363195
        val dateField = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
        id = 2131363196
        ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
        id = 2131363197
        ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
        id = 2131363256
        ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
        id = 2131363337
        val topDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
        id = 2131363346
        val bottomDivider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
        // The root itself must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException rather than the NullPointerException below.
        return PersonalNeedBinding(
            view as ConstraintLayout,
            headerTextView,
            iconImageView,
            subtitleTextView,
            suburbanCheckBox,
            hintTextView,
            reasonLayout,
            dateLayout,
            reasonField,
            dateField,
            topDivider,
            bottomDivider
        )
    }
    // Reached only after a failed lookup, since a full set of views returns from invoke inside the
    // block.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
