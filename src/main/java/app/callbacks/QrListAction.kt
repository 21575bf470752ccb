/*
 * Handles four kinds of events for `QrListFragment`, chosen by `kind`. A tapped QR opens its
 * screen, kind 1 exits through the router, a new paged list is shown, and status lists build or
 * refresh the filter chips. Every branch works through the fragment's view model, router, binding
 * or adapter. Those must therefore be ready before any action fires.
 */
package app.callbacks

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.paging.PagedList
import app.screens.QrScreenFactory
import app.ui.views.ViewUtils
import com.google.android.material.chip.Chip
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GaldaviaListStatus
import com.weltevik.managetogether.core.models.GaldaviaQr

class QrListAction(private val kind: Int, private val fragment: QrListFragment) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> (value as GaldaviaQr).let { qr ->
                val viewModel = fragment.viewModel
                val hash = qr.hash
                val id = qr.code_number
                // The flag is set before `navigateTo`, so it is already true when the router
                // switches screens.
                viewModel.qrOpened = true
                viewModel.router().navigateTo(QrScreenFactory(hash, id, false))
            }
            1 -> fragment.router.exit()
            2 -> (value as PagedList<GaldaviaQr>).let { pagedList ->
                ViewUtils.setVisible(fragment.binding.rvView, true, false)
                fragment.qrListAdapter.submitList(pagedList)
            }
            else -> (value as List<GaldaviaListStatus>).let { listStatuses ->
                // The chips are created once; later updates only refresh their counters
                if (fragment.binding.chipStatusList.childCount == 0) {
                    // Each status gets one chip tagged with its `statusId`; later updates find the
                    // chip by that tag.
                    listStatuses.forEach { statusAggregate ->
                        (fragment.layoutInflater.inflate(
                            R.layout.filter_chip_layout,
                            fragment.binding.chipStatusList,
                            false
                        ) as Chip).apply {
                            tag = statusAggregate.statusId
                            // A null count leaves the name plus a trailing space. For example,
                            // "Open 3" with a count of 3, and "Open " with none.
                            text = "${statusAggregate.statusName} ${statusAggregate.cntStatuses ?: ""}"
                            setTextColor(
                                ContextCompat.getColorStateList(
                                    fragment.requireContext(),
                                    R.color.mainText
                                )
                            )

                            // The first state set is checked and the second unchecked. Checked
                            // chips take the parsed status color; unchecked chips take color 0,
                            // which is fully transparent.
                            chipBackgroundColor = ColorStateList(
                                fragment.chipColorStates, intArrayOf(
                                    Color.parseColor(statusAggregate.statusColor), 0
                                )
                            )

                            fragment.binding.chipStatusList.addView(this)

                            // The chip whose `statusId` equals `viewModel.pageLimit` starts
                            // checked. It is added before `check` so the group already holds it.
                            if (statusAggregate.statusId == fragment.viewModel.pageLimit) {
                                fragment.binding.chipStatusList.check(id)
                            }
                        }
                    }

                    // The listener is attached after the initial check, so that first check never
                    // reaches `chipCheckListener`.
                    fragment.binding.chipStatusList.setOnCheckedChangeListener(fragment.chipCheckListener)
                } else {
                    // Chips are matched to statuses by tag. A chip with no matching status keeps
                    // its old text, and statuses without a chip are not added.
                    fragment.binding.chipStatusList.forEach { chip ->
                        chip as Chip
                        listStatuses.find { it.statusId == chip.tag as Int? }?.let { listStatus ->
                            chip.text =
                                "${listStatus.statusName} ${listStatus.cntStatuses ?: ""}"
                        }
                    }
                }
            }
        }
    }
}
