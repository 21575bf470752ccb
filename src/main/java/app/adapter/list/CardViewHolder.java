/*
 * RecyclerView view holder that keeps its TextLinearBinding, whose root view becomes the holder's
 * item view.
 */
package app.adapter.list;

import app.binding.TextLinearBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final TextLinearBinding binding;


    public CardViewHolder(TextLinearBinding binding) {

        super(binding.rootView);
        this.binding = binding;
    }
}
