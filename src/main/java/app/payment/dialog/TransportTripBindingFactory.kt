/*
 * Builds the payment dialog's view binding from its root view by looking up each required child in
 * a fixed order. The first absent child ends the lookup with a NullPointerException that names its
 * resource. Otherwise the found views and the bound app bar panel are put into a
 * DialogTransportTripBinding. One shared instance is exposed as bindingFunction for the fragment's
 * binding delegate.
 */
package app.payment.dialog

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.DialogTransportTripBinding
import app.panel.ImageButtonPanel
import com.weltevik.managetogether.R

internal class TransportTripBindingFactory : (View) -> DialogTransportTripBinding {

    override fun invoke(view: View): DialogTransportTripBinding {
        // Always holds the ID of the view being looked up. If back_trip and btn_back exist but
        // btn_next does not, the message names btn_next.
        var missingId = R.id.back_trip
        val viewBackTrip = ViewBindings.findChildViewById<View>(view, R.id.back_trip)
        if (viewBackTrip != null) {
            missingId = R.id.btn_back
            val btnBack = ViewBindings.findChildViewById<Button>(view, R.id.btn_back)
            if (btnBack != null) {
                missingId = R.id.btn_next
                val btnNext = ViewBindings.findChildViewById<Button>(view, R.id.btn_next)
                if (btnNext != null) {
                    missingId = R.id.container_btn_places
                    val containerBtnPlaces = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container_btn_places)
                    if (containerBtnPlaces != null) {
                        missingId = R.id.img_noise
                        val imgNoise = ViewBindings.findChildViewById<ImageView>(view, R.id.img_noise)
                        if (imgNoise != null) {
                            missingId = R.id.include_transport_app_bar
                            val includeTransportAppBar = ViewBindings.findChildViewById<View>(view, R.id.include_transport_app_bar)
                            if (includeTransportAppBar != null) {
                                // The included app bar is bound through ImageButtonPanel before
                                // the text views below are checked.
                                val bindingTransportAppBar = ImageButtonPanel.bind(includeTransportAppBar)
                                // txt_header and the three trip text views must all exist before a
                                // binding is returned, although none of them is stored in it.
                                missingId = R.id.txt_header
                                val txtHeader = ViewBindings.findChildViewById<TextView>(view, R.id.txt_header)
                                if (txtHeader != null) {
                                    missingId = R.id.tv_trip_num
                                    val tvTripNum = ViewBindings.findChildViewById<TextView>(view, R.id.tv_trip_num)
                                    if (tvTripNum != null) {
                                        missingId = R.id.tv_trip_date
                                        val tvTripDate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_trip_date)
                                        if (tvTripDate != null) {
                                            missingId = R.id.tv_trip_request
                                            val tvTripRequest = ViewBindings.findChildViewById<TextView>(view, R.id.tv_trip_request)
                                            if (tvTripRequest != null) {
                                                // The root must be a ConstraintLayout, or the cast
                                                // throws ClassCastException.
                                                return DialogTransportTripBinding((view as ConstraintLayout), viewBackTrip, btnBack, btnNext, containerBtnPlaces, bindingTransportAppBar)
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * The factory keeps no state, so this one instance can serve each binding.
         */
        val bindingFunction = TransportTripBindingFactory()
    }

}
