/*
 * Builds a `QrListBinding` from an inflated view by looking up each required child by id in a
 * fixed order. Each id is stored in `viewId` before its lookup. When any lookup returns null, the
 * nested checks fall through and the thrown exception names that id. `BINDER` holds no state, so
 * one shared instance serves every call.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.QrListBinding
import com.google.android.material.chip.ChipGroup
import com.weltevik.managetogether.R

class QrListBinder : Function1<View, QrListBinding> {
    override fun invoke(view: View): QrListBinding {
        var viewId = R.id.imgEvent
        val imgEvent = ViewBindings.findChildViewById<ImageView>(view, viewId)
        if (imgEvent != null) {
            viewId = R.id.chipStatusList
            val chipStatusList = ViewBindings.findChildViewById<ChipGroup>(view, viewId)
            if (chipStatusList != null) {
                viewId = R.id.layoutModuleError
                // `layoutModuleError`, and later `txtHeader`, are only checked for presence;
                // neither is passed to the binding.
                if (ViewBindings.findChildViewById<ImageView>(view, viewId) != null) {
                    viewId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, viewId)
                    if (progressBar != null) {
                        viewId = R.id.rvView
                        val rvView = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
                        if (rvView != null) {
                            viewId = R.id.txtBtnModuleError
                            val txtBtnModuleError = ViewBindings.findChildViewById<TextView>(view, viewId)
                            if (txtBtnModuleError != null) {
                                viewId = R.id.txtHeader
                                if (ViewBindings.findChildViewById<TextView>(view, viewId) != null) {
                                    viewId = R.id.v1
                                    val v1 = ViewBindings.findChildViewById<View>(view, viewId)
                                    if (v1 != null) {
                                        viewId = R.id.v2
                                        val v2 = ViewBindings.findChildViewById<View>(view, viewId)
                                        if (v2 != null) {
                                            // The root view itself must be a `ConstraintLayout`,
                                            // or this cast throws.
                                            return QrListBinding(
                                                view as ConstraintLayout,
                                                imgEvent,
                                                chipStatusList,
                                                progressBar,
                                                rvView,
                                                txtBtnModuleError,
                                                v1,
                                                v2
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // `viewId` here is the first id whose lookup failed. For example, a missing `rvView`
        // reports the resource name of `R.id.rvView`.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        val BINDER: QrListBinder = QrListBinder()
    }
}
