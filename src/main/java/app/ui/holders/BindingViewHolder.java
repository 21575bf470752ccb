/*
 * RecyclerView holder that displays an IdeaDirectionItemBinding's root view and keeps the binding
 * so its child views stay reachable.
 */
package app.ui.holders;

import app.binding.IdeaDirectionItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final IdeaDirectionItemBinding binding;

    public BindingViewHolder(IdeaDirectionItemBinding itemBinding) {
        super(itemBinding.rootView);
        this.binding = itemBinding;
    }
}
