/*
 * Builds the card dialog's view binding from an inflated root view: each required child is looked
 * up by ID, and the first one missing aborts with a NullPointerException naming its resource. The
 * root itself is cast to ConstraintLayout, so a layout with another root type fails with a
 * ClassCastException. A single shared instance is kept in the companion for the dialog's binding
 * delegate.
 */
package transport

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ReDialogTransportBindCardBinding
import com.google.android.material.imageview.ShapeableImageView
import com.weltevik.managetogether.R
import kotlin.jvm.internal.FunctionReferenceImpl

class TransportBindCardBinder(owner: Class<*>, name: String, signature: String) :
    Function1<View, ReDialogTransportBindCardBinding> {

    /**
     * Lookups run in a fixed order, so when several views are missing the error names the first of
     * them.
     */
    override fun invoke(view: View): ReDialogTransportBindCardBinding {
        val id = R.id.btn_transport_bind
        val btnTransportBind = ViewBindings.findChildViewById<Button>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        val btnTransportInfo = ViewBindings.findChildViewById<Button>(view, R.id.btnTransportInfo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.btnTransportInfo)))
        val clContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clContent)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.clContent)))
        // The image view is only required to be present; the binding does not keep it
        ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_main)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.iv_main)))
        val pb = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.pb)))
        val etCardNo = ViewBindings.findChildViewById<EditText>(view, R.id.et_card_no)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.et_card_no)))

        return ReDialogTransportBindCardBinding(
            view as ConstraintLayout,
            btnTransportBind,
            btnTransportInfo,
            clContent,
            pb,
            etCardNo
        )
    }

    companion object {
        /**
         * One instance serves every dialog; invoke keeps no state, so it can bind any number of
         * views in turn.
         */
        internal val bindFunction = TransportBindCardBinder(
            ReDialogTransportBindCardBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/weltevik/managetogether/databinding/ReDialogTransportBindCardBinding;"
        )
    }
}
