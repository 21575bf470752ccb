/*
 * Handles the card-binding dialog's events by the code set at construction: 0 is load state, 1 is
 * card text, 2 is the bind click, 3 is the info click, and any other code is the bind result.
 */
package transport

import app.garlanor.GarlaNorViewModel
import app.rx.tasks.CallbackDispatcher
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.MapIconFactory
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.MessageData
import app.ui.views.ViewUtils

internal class DialogActionHandler(private val dialog: TransportBindCardDialog, private val action: Int) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {

        when(action) {
            0 -> {
                // Only these two states change the progress bar; null and every other state leave
                // it as it is.
                val loadState = any as LoadState?
                when(loadState) {
                    AlternateConfigMode -> {
                        ViewUtils.setVisible(dialog.binding.pb, true, false)
                    }
                    DefaultConfigMode.SECOND -> {
                        ViewUtils.setVisible(dialog.binding.pb, false, false)
                    }
                    else -> { }
                }
            }
            1 -> {
                val text = any.toString()
                // Needs exactly 22 characters and three dashes; 21 characters or a fourth dash
                // disables the button, and null becomes the text "null", which fails.
                dialog.binding.btnTransportBind.isEnabled =text.length == 22 && text.count { it == '-' } == 3
            }
            // Sends the typed card number and routes its result to a handler with code 4, which
            // lands in the last branch.
            2 -> {
                (dialog.viewModelLazy.value as GarlaNorViewModel).bindCard(dialog.binding.etCardNo.text.toString(), DialogActionHandler(dialog, 4))
            }
            3 -> {
                dialog.dismiss()
            }
            else -> {
                val response = any as BasicNewResponse<*, *>?
                MapIconFactory.showAppDialog(
                    dialog.requireActivity(),
                    dialog.childFragmentManager,
                    title = (response?.message as MessageData?)?.title,
                    message = (response?.message as MessageData?)?.text,
                    onCloseDialog = { CallbackDispatcher(19, dialog, response).invoke(null) }
                )
            }
        }

    }
}
