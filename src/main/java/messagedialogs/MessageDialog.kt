/*
 * Shows a list dialog of category names that can be filled after it opens: onCreateDialog keeps
 * the list's adapter, and showCategories replaces its rows. Tapping any row only closes the
 * dialog.
 */
package messagedialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.weltevik.managetogether.core.models.CategoryObject

/**
 * Dialog listing the categories of the message form; they arrive after the dialog is shown.
 */
class MessageDialog : DialogFragment() {

    private var adapter: ArrayAdapter<String>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val listAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        adapter = listAdapter
        return AlertDialog.Builder(requireContext())
            .setAdapter(listAdapter) { _, _ -> dismiss() }
            .create()
    }

    /**
     * Before onCreateDialog has run, the adapter is null and the categories are dropped.
     */
    fun showCategories(categories: List<CategoryObject>) {
        adapter?.run {
            clear()
            addAll(categories.map { it.cat_name })
        }
    }
}
