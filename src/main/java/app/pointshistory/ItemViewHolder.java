/*
 * Recycler view holder for a text panel: the binding's root view becomes the holder's itemView,
 * and the binding is kept so its views can be filled.
 */
package app.pointshistory;

import app.binding.TextPanelBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final TextPanelBinding binding;

    public ItemViewHolder(TextPanelBinding binding) {

        super(binding.getRoot());
        this.binding = binding;
    }
}
