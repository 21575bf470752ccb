/*
 * Applies view-model output to the QR screen's views: mode 0 handles screen states, and any other
 * mode shows non-empty text messages in a dialog. A data state fills in the status, details, dates
 * and user address, and stores the status id in the fragment, which ClickHandler later reads to
 * choose between cancelling and renewing. Idle and error states only open or close the fragment's
 * dialog. Values of any other type are ignored. Views are not cleared between states, so a field
 * that is null in a later state keeps what an earlier one showed.
 */
package app.callbacks

import android.graphics.Color
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import app.ui.MapIconFactory
import app.ui.views.setVisible
import com.weltevik.managetogether.R

class QrObserver(private val owner: QrFragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                when (it) {
                    is QrDataState -> {
                        val data = it.data

                        val qr = data.qr
                        qr?.also {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse, and nothing here catches it; a value such as "#4CAF50"
                            // works.
                            val color = Color.parseColor(qr.status_color)
                            val drawable = ContextCompat.getDrawable(
                                owner.requireContext(),
                                R.drawable.ic_icon_circle_24_black
                            )?.let {
                                // wrap and mutate give this view its own copy of the drawable's
                                // state, so the tint does not spread to other users of the same
                                // resource; SRC_IN keeps the circle's shape and replaces its
                                // color.
                                DrawableCompat.wrap(it).also {
                                    it.mutate()
                                    DrawableCompat.setTint(it, color)
                                    DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
                                }
                            }
                            owner.binding.tvStatus.apply {
                                text = qr.status_name
                                setTextColor(color)
                                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                                setVisible(true, false)
                            }
                            // The reason text is set for every status, but only status 3 makes it
                            // visible below.
                            owner.binding.tvReason.text = qr.reject_reason ?: ""
                            when (qr.type_id) {
                                1 -> {
                                    owner.binding.tvInfoTitle.also {
                                        it.setVisible(true, false)
                                        it.text = owner.getString(R.string.title_person)
                                    }
                                    owner.binding.tvInfo.also {
                                        // Joins code_reason and the suburban-trip text on separate
                                        // lines. The newline depends only on code_reason, so a
                                        // reason "A" without a suburban trip gives "A\n", and no
                                        // reason with a trip gives just the trip text.
                                        it.text = buildString {
                                            qr.code_reason?.let {
                                                append(it)
                                            }
                                            if (this.isNotEmpty()) {
                                                append("\n")
                                            }
                                            if (qr.hasSuburbanTrip()) {
                                                append(qr.has_suburban_trip_str)
                                            }
                                        }
                                    }
                                }
                                2 -> {
                                    owner.binding.tvInfoTitle.also {
                                        it.setVisible(true, false)
                                        it.text = owner.getString(R.string.title_employer)
                                    }
                                    // With no addresses, tvInfo is left unchanged and may still
                                    // show text from an earlier state.
                                    if (!qr.addresses.isNullOrEmpty()) {
                                        var addressStr = ""
                                        // Separators go only between entries: addresses A, B and C
                                        // give "A,\nB,\nC".
                                        qr.addresses.forEachIndexed { index, addressData ->
                                            addressStr += addressData.address
                                            if (index + 1 < qr.addresses.size) {
                                                addressStr += ",\n"
                                            }
                                        }
                                        owner.binding.tvInfo.also {
                                            // The format resource receives org_name and the joined
                                            // addresses as its two arguments, in that order.
                                            it.text = String.format(
                                                owner.getString(R.string.format_org_addresses),
                                                qr.org_name,
                                                addressStr
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // Every type_id other than 1 and 2 shows the employer title,
                                    // with org_name and the traveling text on two lines.
                                    owner.binding.tvInfoTitle.also {
                                        it.setVisible(true, false)
                                        it.text = owner.getString(R.string.title_employer)
                                    }
                                    owner.binding.tvInfo.also {
                                        it.text = qr.org_name + "\n" + qr.org_has_traveling_str
                                    }
                                }
                            }
                            // Dates read as "<begin>-<end>", with no spaces around the dash.
                            owner.binding.tvDates.text = buildString {
                                append(qr.date_beg_str)
                                append("-")
                                append(qr.date_end_str)
                            }
                            // The status is stored before the switch so that ClickHandler acts on
                            // the same status the button shows. A status outside 1 to 4 changes no
                            // visibility below, so the buttons keep their earlier state.
                            owner.status = qr.status_id
                            // the status decides which buttons and whether the reject reason are shown
                            when (qr.status_id) {
                                // Statuses 1 and 2 share the cancel button and differ only in that
                                // 2 also offers saving to the gallery.
                                1 -> {
                                    owner.binding.btnSaveToGallery.setVisible(false, false)
                                    owner.binding.btnAction.also {
                                        it.setVisible(true, false)
                                        it.text = owner.getString(R.string.cancel)
                                    }
                                    owner.binding.tvReasonTitle.setVisible(false, false)
                                    owner.binding.tvReason.setVisible(false, false)
                                }
                                2 -> {
                                    owner.binding.btnSaveToGallery.setVisible(true, false)
                                    owner.binding.btnAction.also {
                                        it.setVisible(true, false)
                                        it.text = owner.getString(R.string.cancel)
                                    }
                                    owner.binding.tvReasonTitle.setVisible(false, false)
                                    owner.binding.tvReason.setVisible(false, false)
                                }
                                // Only status 3 shows the reject reason; 3 and 4 both turn the
                                // action button into a request for a new QR.
                                3 -> {
                                    owner.binding.btnSaveToGallery.setVisible(false, false)
                                    owner.binding.btnAction.also {
                                        it.setVisible(true, false)
                                        it.text = owner.getString(R.string.btn_new_qr)
                                    }
                                    owner.binding.tvReasonTitle.setVisible(true, false)
                                    owner.binding.tvReason.setVisible(true, false)
                                }
                                4 -> {
                                    owner.binding.btnSaveToGallery.setVisible(false, false)
                                    owner.binding.btnAction.also {
                                        it.setVisible(true, false)
                                        it.text = owner.getString(R.string.btn_new_qr)
                                    }
                                    owner.binding.tvReasonTitle.setVisible(false, false)
                                    owner.binding.tvReason.setVisible(false, false)
                                }
                            }
                        }
                        // The user address is handled outside the qr block, so it is shown even
                        // when qr is null; a null address leaves the title's visibility unchanged.
                        val userAddress = data.userAddress
                        userAddress?.also { addressData ->
                            owner.binding.tvUserAddressTitle.setVisible(true, false)
                            owner.binding.tvUserAddress.apply {
                                text = addressData.address
                            }
                        }
                    }
                    is IdleState -> {
                        // IdleState opens the fragment's dialog, and only ErrorState closes it in
                        // this observer.
                        owner.showDialog(owner.requireContext())
                    }
                    is ErrorState -> {
                        owner.dismissDialog()
                    }
                }
            }
            else -> {
                (it as? String)?.also {
                    // Non-String values and empty strings are ignored; the dialog's button
                    // callback does nothing, so closing the dialog is its only effect.
                    if (it.isNotEmpty()) {
                        MapIconFactory.showMessageDialog(
                            owner.requireActivity(),
                            owner.childFragmentManager,
                            false,
                            it
                        ) { _, _ -> }
                    }
                }
            }
        }
    }
}
