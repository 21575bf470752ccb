/*
 * Binds transport cards to RecyclerView rows, one card_vertical_2 layout per row. The caller fills
 * items and sets listener and transportRepository. onCreateViewHolder inflates a CardViewHolder,
 * and onBindViewHolder writes the card number, balance and image, then styles the row by status
 * and active flag. Status 1 puts back the layout defaults the holder captured at creation, so a
 * recycled row keeps no colors from an earlier card. For status 2, colors and label come from
 * resources, and a card that is not active routes clicks to transportRepository with its card
 * number.
 */
package transport2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binding.CardVertical2Binding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GarlaNorResponse
import app.image.ImageLoader
import joining.joinGroups
import app.lambda.ActionDispatcher
import strings.splitGroups
import app.garlanor.TransportCardsAction
import app.ui.PhotoLoader
import app.ui.views.ViewUtils

/**
 * Shows the cards in `items` with a single view type. Every bind casts both the holder and the
 * item, so the list must contain only `GarlaNorResponse` entries.
 */
class GarlaNorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both lateinit properties must be assigned before the first row is clicked, because reading
     * an unassigned one throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ActionDispatcher
    lateinit var transportRepository: TransportCardsAction
    /**
     * Nothing in the adapter calls a notify method, so whoever changes this list must tell the
     * adapter itself.
     */
    val items = ArrayList<Any>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CardViewHolder
        // The row is read through the holder's absolute position instead of the position argument.
        val card = items[holder.absoluteAdapterPosition] as GarlaNorResponse

        val binding = holder.binding

        // The card number is turned into text, split into groups and joined with single spaces
        // before it fills the formatted code string.
        binding.secondary.text = String.format(holder.itemView.context.getString(R.string.card_code_formatted),
                card.cardNumber.toString().splitGroups().joinGroups(" "))
        // Dividing by 100 turns the stored amount into the shown one, so a balance of 2500 is
        // formatted as 25.
        val balance = card.balance / 100
        binding.tertiary.text = String.format(holder.itemView.context.getString(R.string.card_balance_formatted), balance)
        ImageLoader.load(binding.extra, card.imageUrl, null)

        // This is the default click action for every row; the inactive status-2 branch below sets
        // it again on the same view with the card number.
        PhotoLoader.setOnClickAction(holder.itemView) { listener.invoke() }

        // status 1: waiting for confirmation, status 2: confirmed
        when (card.status) {
            1 -> {
                binding.quaternary.text = holder.itemView.context.getString(R.string.transport_card_waiting_confirmation)
                ViewUtils.setVisible(binding.label, true)
                binding.quaternary.setTextColor(holder.quaternaryColors)
                binding.secondary.setTextColor(holder.secondaryColors)
                binding.tertiary.setTextColor(holder.tertiaryColors)
                binding.label.background = holder.labelBackground
                binding.label.text = holder.labelText
            }
            2 -> {
                binding.quaternary.text = holder.itemView.context.getString(R.string.virtual_card)
                ViewUtils.setVisible(binding.label, true, false)

                // A null active flag fails this check, so such a card gets the inactive styling
                // and click action.
                if (card.active == true) {
                    binding.quaternary.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorLeft))
                    binding.secondary.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorRight))
                    binding.tertiary.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorRight))
                    binding.label.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_top_gradient_approved)
                    binding.label.text = holder.itemView.context.getString(R.string.virtual_code_card)
                } else {
                    binding.quaternary.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorNegative))
                    binding.secondary.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorLeft))
                    binding.tertiary.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorLeft))
                    binding.label.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_top_gradient_rejected)
                    binding.label.text = holder.itemView.context.getString(R.string.physical_delivery_label)
                    PhotoLoader.setOnClickAction(holder.itemView) { transportRepository.invoke(card.cardNumber) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardVertical2Binding.bind(LayoutInflater.from(parent.context).inflate(R.layout.card_vertical_2, parent, false))
        return CardViewHolder(binding)
    }

}

// One card of the list, with its binding.
class CardViewHolder(val binding: CardVertical2Binding) : RecyclerView.ViewHolder(binding.root) {
    // Values from the inflated layout, restored when a card waits for confirmation.
    val labelText: CharSequence = binding.label.text
    val labelBackground = binding.label.background
    val quaternaryColors = binding.quaternary.textColors
    val secondaryColors = binding.secondary.textColors
    val tertiaryColors = binding.tertiary.textColors
}
