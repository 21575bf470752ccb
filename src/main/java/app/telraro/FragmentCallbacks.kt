/*
 * Serves the details sheet twice: as the strategy that names its tabs, and as a listener for
 * fragment results. For results, mode 1 hides the participate layout and reloads the action by the
 * sheet's ecoId. Any other mode asks the user to confirm leaving the group, and on confirm
 * forwards the same bundle as the sheet's own result, keyed by its tag.
 */
package app.telraro

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import app.dialog2.AppDialogFragment
import app.ui.views.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor

class FragmentCallbacks(val fragment: EcoActionDetailsSheet, val mode: Int) :
    TabLayoutMediator.TabConfigurationStrategy, FragmentResultListener {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position 1 is the members tab, and every other position gets the actions title.
        tab.text = if (position == 1) {
            fragment.getString(R.string.tab_members)
        } else {
            fragment.getString(R.string.tab_actions)
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (mode) {
            1 -> {
                ViewUtils.setVisible(fragment.binding.participateLayout, false, false)
                // The layout is hidden before the reload so it stays hidden until the new data
                // decides whether it shows.
                fragment.viewModel.loadItemById(fragment.ecoId)
            }

            else -> {
                val spec = AppDialogSpec(
                    title = fragment.getString(R.string.leave_group_title),
                    message = fragment.getString(R.string.left_group),
                    cancelButton = DialogButton(
                        title = fragment.getString(R.string.continuewwork),
                        color = DialogButtonColor.BLUE_CANCEL
                    ),
                    confirmButton = DialogButton(
                        title = fragment.getString(R.string.ok),
                        color = DialogButtonColor.BLUE
                    )
                )
                AppDialogFragment.newInstance(spec = spec).apply {
                    // The dialog is dismissed first, then the received bundle is sent on
                    // unchanged; a null tag becomes the key string "null".
                    onConfirm = {
                        dismiss()
                        fragment.setFragmentResult(fragment.tag.toString(), bundle)
                    }
                    // Cancel only dismisses, so nothing is forwarded.
                    onCancelCallback = { dismiss() }
                    show(fragment.childFragmentManager, "AppDialogFragment")
                }
            }
        }
    }

}
