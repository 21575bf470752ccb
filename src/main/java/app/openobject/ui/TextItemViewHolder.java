package app.openobject.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AchieveItemBinding;

/**
 * The binding root is cast to TextView, so the item layout root must be one.
 */
public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public final AchieveItemBinding binding;

    public TextItemViewHolder(AchieveItemBinding binding) {
        super((TextView) binding.root);
        this.binding = binding;
    }
}
