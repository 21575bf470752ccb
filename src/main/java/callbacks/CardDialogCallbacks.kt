package callbacks

import androidx.appcompat.app.AppCompatDialogFragment
import app.models.DataState
import app.models.DigitalAccountFragment
import com.weltevik.managetogether.core.models.DigitalAccountCard

/**
 * Button callbacks of the digital account's card dialogs; [kind] 29: the "card issued" dialog's
 * OK closes it and shows [card] on the account screen.
 */
class CardDialogCallbacks(
    private val kind: Int,
    private val fragment: DigitalAccountFragment,
    private val card: DigitalAccountCard
) : (AppCompatDialogFragment) -> Unit {
    override fun invoke(dialog: AppCompatDialogFragment) {
        when (kind) {
            else -> {
                dialog.dismiss()
                fragment.viewModel3.setState(DataState(card))
            }
        }
    }
}
