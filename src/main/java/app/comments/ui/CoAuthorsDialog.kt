/*
 * Builds a plain list dialog of co-authors. newInstance stores a copied ArrayList under
 * ARG_AUTHORS as a Serializable, and onCreateDialog reads it back under the same key.
 */
package app.comments.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.weltevik.managetogether.core.models.ReportCoAuthors

/**
 * Lists all co-authors of an answer, each with the rank name when there is one.
 */
class CoAuthorsDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("UNCHECKED_CAST")
        val authors = requireArguments().getSerializable(ARG_AUTHORS) as ArrayList<ReportCoAuthors>
        // Each row is the name, then ", " and the rank name; a null part is dropped, so an author
        // with neither shows an empty row.
        val lines = authors.map { author ->
            listOfNotNull(author.userFio, author.userRankName).joinToString(", ")
        }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setItems(lines, null)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val ARG_AUTHORS = "authors"

        fun newInstance(authors: List<ReportCoAuthors>) = CoAuthorsDialog().apply {
            arguments = Bundle().apply { putSerializable(ARG_AUTHORS, ArrayList(authors)) }
        }
    }
}
