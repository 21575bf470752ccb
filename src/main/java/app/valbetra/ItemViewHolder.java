/*
 * RecyclerView holder that keeps the ItemHeaderBinding it was built from and uses the binding's
 * root as its item view.
 */
package app.valbetra;

import app.binding.ItemHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemHeaderBinding binding;

    public ItemViewHolder(ItemHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
