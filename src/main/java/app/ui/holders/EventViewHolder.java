/*
 * RecyclerView holder that displays a ProductAttrsItemBinding's root view and keeps the binding so
 * its child views stay reachable.
 */
package app.ui.holders;

import app.binding.ProductAttrsItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public final ProductAttrsItemBinding binding;

    public EventViewHolder(ProductAttrsItemBinding productAttrsItemBinding) {
        super(productAttrsItemBinding.rootView);
        this.binding = productAttrsItemBinding;
    }
}
