package pointpicker

import messagedialogs.MessageDialog
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.CategoryObject
import com.weltevik.managetogether.core.models.FormResponse
import timber.log.Timber

/**
 * Hooks of the form-categories request shown in [dialog]: kind 0 shows the categories, kind 1
 * logs the failure and closes the dialog.
 */
class MessageCallback(private val dialog: MessageDialog, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val form = (value as BasicResponse<*, *>).data as FormResponse<List<CategoryObject>, String>
            dialog.showCategories(form.groups.flatMap { group -> group.fields.flatMap { it.field_values ?: listOf() } })
        } else {
            Timber.e(value as Throwable)
            dialog.dismissAllowingStateLoss()
        }
    }
}
