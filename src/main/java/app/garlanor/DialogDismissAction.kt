/*
 * Dismisses the given dialog and posts the response's status, or null when there is no response,
 * to owner.cardsViewModel.disposables3. Every kind value leads to these same steps, and postValue
 * lets it run off the main thread.
 */
package app.garlanor

import androidx.appcompat.app.AppCompatDialogFragment
import com.weltevik.managetogether.core.models.BasicNewResponse

class DialogDismissAction(
    val owner: DialogTags,
    val response: BasicNewResponse<*, *>?,
    val kind: Int
) : Function1<AppCompatDialogFragment, Unit> {

    override fun invoke(dialog: AppCompatDialogFragment) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                owner.cardsViewModel.disposables3.postValue(response?.status)
            }

            else -> {
                dialog.dismiss()
                owner.cardsViewModel.disposables3.postValue(response?.status)
            }
        }
    }
}
