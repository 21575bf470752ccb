/*
 * RecyclerView holder for a row inflated as EvacuationItemBinding; the root view goes to
 * RecyclerView, and the binding is kept so the row's views can be reached directly.
 */
package app.map;

import app.binding.EvacuationItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class MapViewHolder extends RecyclerView.ViewHolder {
    
    public final EvacuationItemBinding binding;

    public MapViewHolder(final EvacuationItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
}
