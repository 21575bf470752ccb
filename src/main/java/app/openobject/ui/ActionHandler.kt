/*
 * Turns a callback value into an action on the messages fragment, with the type number fixed at
 * construction choosing the branch: 0 casts the value to MessageWrapper and routes to a screen for
 * it, while any other number shows an error dialog about the object.
 */
package app.openobject.ui

import app.extensions.errorDialog
import app.mapobjects.MapObjectAction
import app.screens.EposOrMessageScreen
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.PersonalCardUser

class ActionHandler(
    private val fragment: OpenDataObjectMessagesFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        when (type) {
            0 -> {
                val result = v as MessageWrapper
                fragment.viewModel.router.navigateTo(EposOrMessageScreen(result, null, 2))
            }
            else -> {
                // A null value still shows the dialog, with no message and no update button; the
                // button appears only when showButton is true, and its action sends a Refresh with
                // update set and no request.
                val txid = (v as PersonalCardUser?)
                fragment.errorDialog(
                    fragment.getString(R.string.object_update),
                    txid?.message,
                    if (txid?.showButton == true) fragment.getString(R.string.button_update) else null
                ) {
                    fragment.viewModel.sendActions(
                        MapObjectAction.Refresh(
                            request = null,
                            update = true
                        )
                    )
                }
            }
        }
    }
}
