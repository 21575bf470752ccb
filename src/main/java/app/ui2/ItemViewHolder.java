package app.ui2;

import app.binding.ItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    
    public final ItemBinding binding;

    public ItemViewHolder(final ItemBinding binding) {
        // The binding's root view becomes the holder's itemView, so the binding must already be
        // inflated.
        super(binding.root);
        this.binding = binding;
    }
    
}
