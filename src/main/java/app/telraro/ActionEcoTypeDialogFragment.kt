/*
 * Shows a plain dialog titled with the action details text and an OK button. The secondary
 * constructor keeps a fragment manager and puts ecoId into the arguments under "eco.id". show()
 * then displays the dialog on that manager.
 */
package app.telraro

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weltevik.managetogether.R

/** The details of eco action [ecoId]'s type, shown on [manager] by [show]. */
class ActionEcoTypeDialogFragment() : DialogFragment() {
    /**
     * Null when the no-argument constructor built the fragment, as on recreation; then show() does
     * nothing.
     */
    private var manager: FragmentManager? = null

    constructor(ecoId: Int?, manager: FragmentManager) : this() {
        this.manager = manager
        arguments = bundleOf("eco.id" to ecoId)
    }

    fun show() {
        manager?.let { show(it, "ActionEcoTypeDialogFragment") }
    }

    /**
     * The OK button has no listener, so it only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.action_details)
            .setPositiveButton(R.string.ok, null)
            .create()
}
