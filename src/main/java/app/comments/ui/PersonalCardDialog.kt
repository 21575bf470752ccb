/*
 * Shows one comment's author and personal card message in an alert. The Comment travels in the
 * fragment arguments as a Serializable, so a recreated dialog can read it again.
 */
package app.comments.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.weltevik.managetogether.core.models.Comment

/**
 * Shows the personal card of a comment's author: the author's name and the card's message.
 */
class PersonalCardDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val comment = requireArguments().getSerializable(ARG_COMMENT) as Comment
        // Without a personal card the message is null, leaving only the title and the OK button.
        return AlertDialog.Builder(requireContext())
            .setTitle(comment.name)
            .setMessage(comment.personalCard?.message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val ARG_COMMENT = "comment"

        fun newInstance(comment: Comment) = PersonalCardDialog().apply {
            arguments = Bundle().apply { putSerializable(ARG_COMMENT, comment) }
        }
    }
}
