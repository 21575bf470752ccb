/*
 * Builds the typed view binding for the organization detail layout by finding every required child
 * of an inflated root view. The class is itself a function from View to binding, so its one shared
 * instance, BINDER, can be handed to dialogBindings, as the detail fragment in this document does.
 * invoke checks the children in a fixed order and stops at the first one that is absent. It then
 * reports that child by resource name in a NullPointerException, so a caller either gets a binding
 * whose view fields are all non-null or no binding at all.
 */
package app.pass.dialog

import app.binding.FragmentGaldaviaOrganizationDetailBinding
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Implementing the (View) -> binding function type lets an instance be passed wherever a binder
 * function is expected, and invoke is its only behaviour.
 */
class GaldaviaOrganizationBindingFactory(
    owner: Class<*>,
    name: String,
    signature: String
) : (View) -> FragmentGaldaviaOrganizationDetailBinding {

    /**
     * Each lookup is nested inside the previous one's null check, so the binding can only be built
     * once every child has been found. Falling out of any level drops to the error path below,
     * with id still set to the child that was missing. For example, if the first six views resolve
     * but the one at 2131362119 does not, id is 2131362119 when control reaches the throw, and the
     * message names that resource.
     */
    override fun invoke(p0: View): FragmentGaldaviaOrganizationDetailBinding {
        // id holds the last looked-up view, so a missing view can be named in the exception
        var id = 2131361926
        // findChildViewById searches among the root's descendants, so these children may sit at
        // any depth below p0, not only directly under it.
        val declineButton: AppCompatTextView? = ViewBindings.findChildViewById(p0, id)
        if (declineButton != null) {
            id = 2131361951
            val unapproveButton: ImageView? = ViewBindings.findChildViewById(p0, id)
            if (unapproveButton != null) {
                id = 2131361956
                val resetButton: AppCompatTextView? = ViewBindings.findChildViewById(p0, id)
                if (resetButton != null) {
                    id = 2131362052
                    val periodFromCheck: CheckedTextView? = ViewBindings.findChildViewById(p0, id)
                    if (periodFromCheck != null) {
                        id = 2131362053
                        val periodToCheck: CheckedTextView? = ViewBindings.findChildViewById(p0, id)
                        if (periodToCheck != null) {
                            id = 2131362117
                            val autoApproveCheck: AppCompatCheckBox? = ViewBindings.findChildViewById(p0, id)
                            if (autoApproveCheck != null) {
                                id = 2131362119
                                val modeCheck: AppCompatCheckBox? = ViewBindings.findChildViewById(p0, id)
                                if (modeCheck != null) {
                                    // The root is cast, not looked up: p0 itself must be a
                                    // ConstraintLayout. If it is not, the cast throws
                                    // ClassCastException rather than the missing-view
                                    // NullPointerException, and only after the seven lookups above
                                    // have succeeded.
                                    val rootLayout: ConstraintLayout = p0 as ConstraintLayout
                                    id = 2131362344
                                    // This child only has to exist: the found view is not kept and
                                    // is not among the binding's arguments, yet its absence still
                                    // stops binding.
                                    if (ViewBindings.findChildViewById<Flow>(p0, id) != null) {
                                        id = 2131362345
                                        val flow: Flow? = ViewBindings.findChildViewById(p0, id)
                                        if (flow != null) {
                                            id = 2131362783
                                            val companiesList: RecyclerView? = ViewBindings.findChildViewById(p0, id)
                                            if (companiesList != null) {
                                                id = 2131362982
                                                val captionText: TextView? = ViewBindings.findChildViewById(p0, id)
                                                if (captionText != null) {
                                                    id = 2131362987
                                                    // A presence-only check, like the one before the
                                                    // flow: a missing view fails the bind, but nothing
                                                    // is stored.
                                                    if (ViewBindings.findChildViewById<TextView>(p0, id) != null) {
                                                        id = 2131363160
                                                        val dateFrom: AppCompatTextView? = ViewBindings.findChildViewById(p0, id)
                                                        if (dateFrom != null) {
                                                            id = 2131363161
                                                            // Another presence-only check; the view found here
                                                            // is dropped and never reaches the binding.
                                                            if (ViewBindings.findChildViewById<TextView>(p0, id) != null) {
                                                                id = 2131363162
                                                                val dateTo: AppCompatTextView? = ViewBindings.findChildViewById(p0, id)
                                                                if (dateTo != null) {
                                                                    id = 2131363199
                                                                    val hintText: TextView? = ViewBindings.findChildViewById(p0, id)
                                                                    if (hintText != null) {
                                                                        id = 2131363201
                                                                        val infoText: TextView? = ViewBindings.findChildViewById(p0, id)
                                                                        if (infoText != null) {
                                                                            id = 2131363256
                                                                            val title: AppCompatTextView? = ViewBindings.findChildViewById(p0, id)
                                                                            if (title != null) {
                                                                                id = 2131363273
                                                                                val labelText: TextView? = ViewBindings.findChildViewById(p0, id)
                                                                                if (labelText != null) {
                                                                                    id = 2131363274
                                                                                    val noteText: TextView? = ViewBindings.findChildViewById(p0, id)
                                                                                    if (noteText != null) {
                                                                                        id = 2131363275
                                                                                        val summaryText: TextView? = ViewBindings.findChildViewById(p0, id)
                                                                                        if (summaryText != null) {
                                                                                            id = 2131363337
                                                                                            val dividerTop: View? = ViewBindings.findChildViewById(p0, id)
                                                                                            if (dividerTop != null) {
                                                                                                id = 2131363346
                                                                                                val dividerMiddle: View? = ViewBindings.findChildViewById(p0, id)
                                                                                                if (dividerMiddle != null) {
                                                                                                    id = 2131363349
                                                                                                    val dividerBottom: View? = ViewBindings.findChildViewById(p0, id)
                                                                                                    if (dividerBottom != null) {
                                                                                                        // The arguments are positional, so their order must
                                                                                                        // match the binding constructor. Several share a
                                                                                                        // type (TextView, AppCompatTextView, View), so
                                                                                                        // swapping two of them would still compile but wire
                                                                                                        // the wrong view to a field.
                                                                                                        return FragmentGaldaviaOrganizationDetailBinding(rootLayout, declineButton, unapproveButton, resetButton, periodFromCheck, periodToCheck, autoApproveCheck, modeCheck, flow, companiesList, captionText, dateFrom, dateTo, hintText, infoText, title, labelText, noteText, summaryText, dividerTop, dividerMiddle, dividerBottom)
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
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the numeric
        // id into its package:type/name form, and it throws Resources.NotFoundException itself if
        // these resources do not know the id.
        val resourceName = p0.resources.getResourceName(id)
        // Callers catching this see "Missing required view with ID: " followed by the resource
        // name found above.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        @JvmField
        val BINDER: GaldaviaOrganizationBindingFactory =
            GaldaviaOrganizationBindingFactory(
                FragmentGaldaviaOrganizationDetailBinding::class.java,
                "bind",
                "bind(Landroid/view/View;)Lcom/weltevik/managetogether/databinding/FragmentGaldaviaOrganizationDetailBinding;"
            )
    }
}
