package app.belvatix

import androidx.lifecycle.Observer
import app.ui.MapUtils
import app.ui.views.setVisible
import com.weltevik.managetogether.core.models.BelvaTixData

/**
 * One observer type serves two LiveData streams; action 0 expects BelvaTixData, any other
 * action expects a Boolean, so a wrong pairing fails with ClassCastException.
 */
internal class BelvaTixObserver(
    private val fragment: BelvaTixFragment,
    private val action: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (action) {
            0 -> {
                val data = value as BelvaTixData
                val isOrgAdmin = data.hasUserOrganizations
                fragment.binding.organizationTitleTextView.text =
                    fragment.getString(if (isOrgAdmin) 2131952446 else 2131952447)
                fragment.binding.organizationLayout.setVisible(isOrgAdmin, false)
                // A reload replaces the labels shown before instead of adding to them.
                fragment.binding.carMenuChipsLayout.removeAllViews()
                fragment.binding.organizationLayout.removeAllViews()
                // Statuses with id 0 are not shown
                data.menuGaldaviaStatuses.filter { it.statusId != 0 }.forEach { status ->
                    val context = fragment.requireContext()
                    MapUtils.addStatusLabel(context,
                        status, fragment.binding.carMenuChipsLayout
                    )
                }
                // Organization statuses are added only when the user has organizations, matching
                // the layout's visibility set above.
                if (data.hasUserOrganizations) {
                    data.menuGaldaviaStatusesOrg.filter { it.statusId != 0 }.forEach { status ->
                        val context = fragment.requireContext()
                        MapUtils.addStatusLabel(context, status, fragment.binding.organizationLayout)
                    }
                }
            }
            else -> {
                val showProgressBar = value as Boolean
                // True shows the progress dialog, false dismisses it.
                if (showProgressBar) {
                    val context = fragment.requireContext()
                    fragment.showDialog(context)
                } else {
                    fragment.dismissDialog()
                }
            }
        }
    }
}
