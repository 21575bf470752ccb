/*
 * Builds a FragmentGaldaviaReasonBinding from the reason screen's root view, used by
 * GaldaviaReasonFragment through DialogHelper2.viewBinding. Seven child ids are checked in a fixed
 * order: btnSettings, ivReport, rvReasons, tvReportTopic, tvTitle, v, v2. The first missing one
 * throws NullPointerException with "Missing required view with ID: " followed by its full resource
 * name. Only when all seven exist is the root cast to ConstraintLayout and wrapped together with
 * btnSettings, rvReasons, v and v2.
 */
package app.solbebex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentGaldaviaReasonBinding
import com.weltevik.managetogether.R

internal object FragmentGaldaviaReasonBinder {
    /**
     * The order of checks decides the message: a layout missing both ivReport and tvTitle reports
     * only ivReport.
     */
    private fun bind(view: View): FragmentGaldaviaReasonBinding {
        val btnSettings = ViewBindings.findChildViewById<ImageView>(view, R.id.btnSettings)
        return if (btnSettings != null) {
            val ivReport = ViewBindings.findChildViewById<ImageView>(view, R.id.ivReport)
            if (ivReport != null) {
                val rvReasons = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvReasons)
                if (rvReasons != null) {
                    val tvReportTopic = ViewBindings.findChildViewById<TextView>(view, R.id.tvReportTopic)
                    if (tvReportTopic != null) {
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                        if (tvTitle != null) {
                            val v = ViewBindings.findChildViewById<View>(view, R.id.v)
                            if (v != null) {
                                val v2 = ViewBindings.findChildViewById<View>(view, R.id.v2)
                                if (v2 != null) {
                                    // Only the root and four of the seven views go into the
                                    // binding; a root that is not a ConstraintLayout throws
                                    // ClassCastException.
                                    FragmentGaldaviaReasonBinding(view as ConstraintLayout, btnSettings, rvReasons, v, v2)
                                } else {
                                    // getResourceName returns the package:type/entry form of the
                                    // id, which is what the message shows.
                                    val missingId = view.getResources().getResourceName(R.id.v2)
                                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                                }
                            } else {
                                val missingId = view.getResources().getResourceName(R.id.v)
                                throw NullPointerException("Missing required view with ID: ".plus(missingId))
                            }
                        } else {
                            val missingId = view.getResources().getResourceName(R.id.tvTitle)
                            throw NullPointerException("Missing required view with ID: ".plus(missingId))
                        }
                    } else {
                        val missingId = view.getResources().getResourceName(R.id.tvReportTopic)
                        throw NullPointerException("Missing required view with ID: ".plus(missingId))
                    }
                } else {
                    val missingId = view.getResources().getResourceName(R.id.rvReasons)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
            } else {
                val missingId = view.getResources().getResourceName(R.id.ivReport)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
        } else {
            val missingId = view.getResources().getResourceName(R.id.btnSettings)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
    /**
     * Exposed as a Function1 value so callers can pass the binder without reaching the private
     * bind.
     */
    val BINDER: Function1<View, FragmentGaldaviaReasonBinding> = FragmentGaldaviaReasonBinder::bind
}
