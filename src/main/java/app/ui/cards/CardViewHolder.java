/*
 * Holds one card binding for a RecyclerView item, whose view is the binding's root.
 */
package app.ui.cards;

import app.binding.CardBinding;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final CardBinding binding;

    public CardViewHolder(CardBinding cardBinding) {
        // The root must be a CardView, or this cast throws ClassCastException.
        super((CardView) cardBinding.root);
        this.binding = cardBinding;
    }
}
