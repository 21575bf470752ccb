/*
 * RecyclerView holder for a row inflated as IdeaDirectionItemBinding; the root view goes to
 * RecyclerView, and the binding is kept so the row's views can be reached directly.
 */
package app.ui2;

import app.binding.IdeaDirectionItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    
    public final IdeaDirectionItemBinding binding;

    public ItemViewHolder(final IdeaDirectionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
}
