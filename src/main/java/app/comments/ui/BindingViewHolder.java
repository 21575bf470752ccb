package app.comments.ui;

import app.binding.ListItemBinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a {@link ListItemBinding}.
 **/
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public final ListItemBinding binding;
    public BindingViewHolder(@NonNull ListItemBinding itemView) {
        // The binding's root view becomes the item view RecyclerView recycles; the binding stays
        // attached for rebinding.
        super(itemView.root);
        this.binding = itemView;
    }
}
