package app.openobject.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OrgItemBinding;

/**
 * Text row of DetailAdapter (type 0): a title and a description.
 */
public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public final OrgItemBinding binding;

    public TextItemViewHolder(OrgItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
