/*
 * Lists the travel cards for a transport type. onCreateViewHolder wraps an inflated
 * ImageButtonPanel in a TravelCardViewHolder. onBindViewHolder fills it with a card's description
 * and cost, styles it by whether the card is chosen and passes clicks to cardBinder.
 */
package ui.travelcard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.R
import app.ui.onClick
import app.ui.views.ViewUtils
import app.panel.ImageButtonPanel
import com.weltevik.managetogether.core.models.TransportTypeTravelCard
import ralteno.ClickAction

class TravelCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This list is changed from outside the adapter, and the adapter never notifies RecyclerView
     * of changes itself.
     */
    val cards = ArrayList<TransportTypeTravelCard>()
    var cardBinder: ClickAction? = null

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(t: RecyclerView.ViewHolder, position: Int) {
        // The card is looked up by the holder's absoluteAdapterPosition, not by the position
        // argument.
        val card = cards[t.absoluteAdapterPosition]

        val itemBinding = (t as TravelCardViewHolder).binding

        val cardNumber = itemBinding.iconView
        val name = itemBinding.titleView as TextView
        val cost = itemBinding.bodyView as TextView

        // The icon is hidden only on the first row.
        ViewUtils.setVisible(cardNumber, t.absoluteAdapterPosition != 0, false)
        name.text = card.description
        // Cost is divided by 100 using Long integer division, so 12345 shows as 123 in the
        // pattern. A null cost leaves the text null.
        cost.text = card.cost?.run { String.format(t.itemView.context.getString(R.string.pattern_ruble), this.toLong() / 100) }
        ViewUtils.setVisible(cost, true, false)

        ViewUtils.setVisible(itemBinding.labelView as TextView, true)

        val isSelected = card.isChoose
        // Both branches set the background and the title and body colours, so a recycled row never
        // keeps the previous card's styling.
        if (isSelected) {
            t.itemView.setBackgroundResource(R.drawable.bg_card_spacer)
            cardNumber.setBackgroundResource(R.drawable.bg_card_spacer)
            (itemBinding.titleView as TextView).setTextColor(ContextCompat.getColor(t.itemView.context, android.R.color.white))
            (itemBinding.bodyView as TextView).setTextColor(ContextCompat.getColor(t.itemView.context, android.R.color.white))
        } else {
            (itemBinding.titleView as TextView).setTextColor(ContextCompat.getColor(t.itemView.context, android.R.color.black))
            (itemBinding.bodyView as TextView).setTextColor(ContextCompat.getColor(t.itemView.context, android.R.color.black))
            t.itemView.setBackgroundResource(android.R.color.white)
            cardNumber.setBackgroundResource(R.drawable.bg_white_gray_border)
        }

        // cardBinder must be set before any click, because it is dereferenced with !!.
        t.itemView.onClick {
            cardBinder!!.invoke(card)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ImageButtonPanel.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup)

        return TravelCardViewHolder(itemBinding)
    }

}
