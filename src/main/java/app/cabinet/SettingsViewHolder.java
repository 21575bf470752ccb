/*
 * RecyclerView holder around an inflated FilterItemBinding: the binding's root is the item view
 * given to the base class. It also keeps the YearSelectionAdapter for use as callbacks.
 */
package app.cabinet;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FilterItemBinding;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {

    public final FilterItemBinding binding;
    public final YearSelectionAdapter callbacks;

    public SettingsViewHolder(YearSelectionAdapter yearSelectionAdapter, FilterItemBinding filterItemBinding) {
        super(filterItemBinding.getRoot());
        this.callbacks = yearSelectionAdapter;
        this.binding = filterItemBinding;
    }
}
