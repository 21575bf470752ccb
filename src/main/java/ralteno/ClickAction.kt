/*
 * Routes the wallet dialog's clicks through one function type by branching on kind. It reads and
 * writes state held by the owning RalteNoDialog: its adapter items, pay button, selectedAmount,
 * viewModel and garlaNor. Kind 1 records the chosen card's id in selectedAmount, and kind 2 sends
 * that stored value together with the garlaNor number.
 */
package ralteno

import com.weltevik.managetogether.core.models.TransportTypeTravelCard

/**
 * Обработчики диалога кошелька транспортной карты: [kind] 0 — подтверждение во вложенном диалоге,
 * 1 — выбор типа проездного, 2 — оплата, иначе — закрытие.
 */
class ClickAction(@JvmField val owner: RalteNoDialog, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 expects the nested dialog itself as its argument. It closes that dialog
                // first, then reports the view model's card, and then closes the owner.
                val b = p0 as androidx.appcompat.app.AppCompatDialogFragment
                b.dismiss()
                owner.onSelectTransportAmount?.invoke(owner.viewModel.card)
                owner.dismiss()
                Unit
            }
            1 -> {
                val card = p0 as TransportTypeTravelCard?
                val list = owner.adapter.items
                // Every chosen item is cleared before the new one is marked, so at most one card
                // in the list stays chosen, and each cleared row is redrawn on its own.
                list.forEachIndexed { idx, any ->
                    val t = any as TransportTypeTravelCard
                    if (t.isChoose) {
                        t.isChoose = false
                        owner.adapter.notifyItemChanged(idx)
                    }
                }
                if (card != null) card.isChoose = true
                owner.adapter.notifyItemChanged(owner.adapter.items.indexOf(card))
                owner.dialogBinding.payButton.isEnabled = true
                // A null card leaves every item unchosen and sets selectedAmount to null.
                owner.selectedAmount = card?.id
                Unit
            }
            2 -> {
                val viewModel = owner.viewModel
                viewModel.sendGarlaNor(owner.garlaNor?.number, owner.selectedAmount)
                Unit
            }
            else -> {
                owner.dismiss()
                Unit
            }
        }
    }

    /** A tap on an abonement of the adapter (kind 1). */
    fun onCardClick(card: TransportTypeTravelCard) {
        invoke(card)
    }
}
