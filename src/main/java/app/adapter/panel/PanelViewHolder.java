/*
 * Wraps a ProductAttrsItemBinding as a RecyclerView view holder whose item view is the binding's
 * root view.
 */
package app.adapter.panel;

import app.binding.ProductAttrsItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PanelViewHolder extends RecyclerView.ViewHolder{
    public final ProductAttrsItemBinding binding;

    public PanelViewHolder(ProductAttrsItemBinding binding){
        super(binding.getRoot());
        this.binding = binding;
    }
}
