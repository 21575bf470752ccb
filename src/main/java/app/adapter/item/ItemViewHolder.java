/*
 * Wraps an ItemLabelBinding as a RecyclerView view holder whose item view is the binding's root
 * view.
 */
package app.adapter.item;

import app.binding.ItemLabelBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder{
    public final ItemLabelBinding binding;

    public ItemViewHolder(ItemLabelBinding binding){
        super(binding.getRoot());
        this.binding = binding;
    }
}
