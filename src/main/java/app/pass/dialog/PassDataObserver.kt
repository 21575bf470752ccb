/*
 * Observes fragment data, with case choosing how the payload is read. Case 0 shows the dialog on a
 * loaded state and dismisses it on an error, and case 1 shows a message dialog for a non-empty
 * string. The last case fills the whole form from a details response: it stores the period, user,
 * date and organization values on the fragment and sets field visibility and enabled state from
 * status_id. It then rebuilds the company list, marking the addresses listed in the QR record as
 * selected.
 */
package app.pass.dialog

import androidx.lifecycle.Observer
import app.pelnolor.ErrorState
import app.pelnolor.LoadedState
import app.pelnolor.ViewState
import app.ui.MapIconFactory
import app.ui.adapter.ComponentFactory
import app.ui.company.CompanySelectionItem
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.CompanyData
import com.weltevik.managetogether.core.models.PeldaNoDetailsResponse
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import utils.formatCodeNumber
import app.ui.views.setVisible

/**
 * case 0 reacts to ViewState, case 1 to a message string, any other case to
 * PeldaNoDetailsResponse; a payload of the wrong type throws on the cast.
 */
class PassDataObserver(private val fragment: GaldaviaOrganizationDetailFragment, val case: Int) : Observer<Any> {
    override fun onChanged(p0: Any) {
        when (case) {
            0 -> {
                // A state that is neither LoadedState nor ErrorState changes nothing.
                val state = p0 as ViewState

                if (state is LoadedState) {
                    val context = fragment.requireContext()
                    // requireContext throws IllegalStateException if the fragment is detached when
                    // the state arrives.
                    fragment.showDialog(context)
                }else if (state is ErrorState){
                    fragment.dismissDialog()
                }
            }

            1 -> {
                val title = p0 as String
                // An empty title is skipped, so no dialog opens for it.
                if (title.isNotEmpty()){
                    MapIconFactory.showMessageDialog(
                        context = fragment.requireActivity(),
                        fragmentManager = fragment.childFragmentManager,
                        false,
                        message = title,
                        action = ComponentFactory(5)
                    )
                }
            }

            else -> {
                // This bare cast smart-casts p0 for the rest of the branch and throws
                // ClassCastException for any other payload.
                p0 as PeldaNoDetailsResponse

                // A null allowedPeriod keeps the previous periodDays, which DatePickerClickHandler
                // case 1 uses as the picker's minimum.
                p0.allowedPeriod?.let {
                    fragment.periodDays = it
                }

                p0.userData?.let {
                    // Pair order matters: CheckedClickListener case 0 shows first when unchecked
                    // and second when checked, and here second is shown while e is unchecked.
                    fragment.fromDateState = it.esia_fio_full to it.esia_fio
                    fragment.binding.run {
                        r.text = fragment.fromDateState.second
                        e.isChecked = false
                        // Both phone values must be non-null; otherwise toDateState keeps its
                        // previous value and i is hidden.
                        if (it.user_phone != null && it.user_short_phone != null) {
                            fragment.toDateState = (it.user_phone ?: "") to (it.user_short_phone ?: "")
                            s.text = fragment.toDateState.second
                            f.isChecked = false
                            i.setVisible(true, invisible = false)
                        } else {
                            i.setVisible(false, invisible = false)
                        }
                        g.isChecked = it.isAutoApprove
                        // String.format uses the default locale, and a null user_position falls
                        // back to the attention string.
                        q.text = String.format(
                            fragment.getString(R.string.galdavia_position),
                            it.user_position ?: fragment.getString(R.string.attention)
                        )
                    }
                }

                fragment.binding.k.text = p0.userAddress

                // Address ids from the QR record; they decide which organization addresses start
                // out selected.
                val selectedAddresses = arrayListOf<Int>()

                // It stays true when qr is null, so the company list is enabled without a QR
                // record; otherwise only status_id 1 enables it.
                var enableFields = true

                p0.qr?.let {

                    try {
                        // Both strings must match yyyy-MM-dd HH:mm:ss. Both millis are assigned
                        // only after both parses succeed, so a ParseException on either one is
                        // logged and leaves both values unchanged.
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        val dateFrom = format.parse(it.date_beg_wot) as java.util.Date
                        val dateTo = format.parse(it.date_end_wot) as java.util.Date
                        fragment.dateFromMillis = dateFrom.time
                        fragment.dateToMillis = dateTo.time
                    } catch (e: ParseException) {
                        Timber.e(e)
                    }

                    fragment.setOrgTitle(it.code_number.formatCodeNumber())
                    fragment.org_name = it.org_name
                    fragment.binding.run {
                        l.text = it.date_beg_str
                        m.text = it.date_end_str
                    }

                    // mapNotNull drops null address_id entries, and a null addresses list adds
                    // nothing.
                    selectedAddresses.addAll(it.addresses?.mapNotNull(CompanyData::address_id)
                        ?: emptyList())

                    fragment.binding.run {
                        h.setVisible(it.hasOrgTraveling(), invisible = false)
                        // h is checked only when type_id is 3, while its visibility comes from
                        // hasOrgTraveling.
                        h.isChecked = it.type_id == 3
                        // o and n share one rule: they are visible for status 3 or 5, the two
                        // statuses that call disableFields below.
                        o.setVisible(it.status_id == 3 || it.status_id == 5, false)
                        n.setVisible(it.status_id == 3 || it.status_id == 5, false)
                    }

                    // A null reason keeps whatever text n already had.
                    it.reject_reason?.let { reason ->
                        fragment.binding.n.text = reason
                    }

                    // A status outside 1 to 5 changes no field here but still disables the company
                    // list, since enableFields is then false.
                    when (it.status_id) {
                        1 -> {
                            fragment.binding.d.setVisible(true, false)
                            fragment.binding.b.setVisible(true, false)
                            fragment.binding.l.isEnabled = true
                            fragment.binding.m.isEnabled = true
                            fragment.binding.h.isEnabled = true
                            fragment.binding.g.isEnabled = true
                        }

                        // Case 1 does not touch j, so j keeps any earlier state there, while this
                        // branch disables j and removes its focus.
                        2 -> {
                            fragment.binding.d.setVisible(true, false)
                            fragment.binding.b.setVisible(false, false)
                            fragment.binding.l.isEnabled = false
                            fragment.binding.m.isEnabled = false
                            fragment.binding.j.isEnabled = false
                            fragment.binding.j.isFocusable = false
                            fragment.binding.h.isEnabled = false
                            fragment.binding.g.isEnabled = true
                        }

                        3 -> {
                            fragment.disableFields()
                        }

                        4 -> {
                            fragment.binding.d.setVisible(false, false)
                            fragment.binding.b.setVisible(false, false)
                            fragment.binding.l.isEnabled = false
                            fragment.binding.m.isEnabled = false
                            fragment.binding.j.isEnabled = false
                            fragment.binding.j.isFocusable = false
                            fragment.binding.h.isEnabled = false
                            fragment.binding.g.isEnabled = false
                        }

                        5 -> {
                            fragment.disableFields()
                        }
                    }

                    enableFields = it.status_id == 1
                }

                // The items are cleared and refilled, and each row is selected when its address_id
                // is among selectedAddresses; for example, ids [4, 9] select the addresses with
                // ids 4 and 9.
                fragment.companyAdapter.run {
                    items.clear()
                    items += p0.orgAddresses.map { org ->
                        CompanySelectionItem(
                            org, selectedAddresses.any {
                                org.address_id == it
                            }
                        )
                    }
                    enabled = enableFields
                    // This redraws the whole list after enabled is set.
                    notifyDataSetChanged()
                }

            }
        }
    }
}
