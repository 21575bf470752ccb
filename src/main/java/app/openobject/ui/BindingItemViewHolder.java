/*
 * Row holder that passes the binding's root to RecyclerView as the item view and keeps the binding
 * for the adapter to fill.
 */
package app.openobject.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EvacuationItemBinding;

public final class BindingItemViewHolder extends RecyclerView.ViewHolder {
    public final EvacuationItemBinding binding;

    public BindingItemViewHolder(EvacuationItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
