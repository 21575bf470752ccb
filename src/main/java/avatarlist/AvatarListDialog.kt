/*
 * newInstance stores the item labels and the read-only flag in the fragment's arguments, and
 * onCreateDialog reads them back to build a plain AlertDialog list. onSelected is held only by
 * this instance and is not part of the arguments, so the caller sets it after newInstance.
 */
package avatarlist

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Dialog listing avatars (or the people they stand for); unless opened read-only, picking one
 * hands its position to [onSelected].
 */
class AvatarListDialog : DialogFragment() {

    var onSelected: ((Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each stored entry is shown by its toString. requireArguments throws if the dialog was
        // created without newInstance.
        val items = (requireArguments().getSerializable(ARG_ITEMS) as ArrayList<*>).map { it.toString() }
        val readOnly = requireArguments().getBoolean(ARG_READ_ONLY)
        return AlertDialog.Builder(requireContext())
            .setItems(items.toTypedArray()) { _, which ->
                if (!readOnly) onSelected?.invoke(which)
                // Every tap closes the dialog, read-only or not. Tapping the third row passes
                // which = 2 to onSelected.
                dismiss()
            }
            .create()
    }

    companion object {
        private const val ARG_ITEMS = "avatars"
        private const val ARG_READ_ONLY = "read_only"

        fun newInstance(avatars: ArrayList<String>, readOnly: Boolean): AvatarListDialog =
            AvatarListDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_ITEMS, avatars)
                    putBoolean(ARG_READ_ONLY, readOnly)
                }
            }
    }
}
