/*
 * RecyclerView view holder that keeps its EvacuationItemBinding and uses that binding's root view
 * as the item view.
 */
package app.adapter.simple;

import app.binding.EvacuationItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final EvacuationItemBinding binding;


    public ItemViewHolder(EvacuationItemBinding binding) {

        super(binding.rootView);
        this.binding = binding;
    }
}
