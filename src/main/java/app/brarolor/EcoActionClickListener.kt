package app.brarolor

import android.view.View
import com.weltevik.managetogether.core.models.EcoAction

// type 0 opens the action details, any other type opens the personal card
class EcoActionClickListener(
    private val adapter: EcoActionAdapter,
    private val action: EcoAction,
    private val type: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Any type other than 0 goes to the card listener, and nothing happens while that listener
        // is still null.
        when(type) {
            0 -> view.let { adapter.detailListener.invoke(action) }
            else -> view.let { adapter.cardListener?.invoke(action.personalCard) }
        }
    }
}
