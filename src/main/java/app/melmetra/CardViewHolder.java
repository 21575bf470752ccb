/*
 * Holds a VariantBinding and hands its primary view, cast to CardView, to RecyclerView as this
 * holder's item view.
 */
package app.melmetra;

import app.binding.VariantBinding;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final VariantBinding binding;

    public CardViewHolder(VariantBinding variantBinding) {
        super((CardView) variantBinding.primary);
        this.binding = variantBinding;
    }
}
