/*
 * Wraps an ItemCardBinding as a RecyclerView view holder whose item view is the binding's root
 * view.
 */
package app.adapter.item;

import app.binding.ItemCardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder{
    public final ItemCardBinding binding;

    public CardViewHolder(ItemCardBinding binding){
        super(binding.getRoot());
        this.binding = binding;
    }
}
