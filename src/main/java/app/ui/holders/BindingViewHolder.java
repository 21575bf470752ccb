package app.ui.holders;

import binding.ItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder whose item view is the binding's root view.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public BindingViewHolder(ItemBinding itemBinding) {
        super(itemBinding.rootView);
        this.binding = itemBinding;
    }
}
