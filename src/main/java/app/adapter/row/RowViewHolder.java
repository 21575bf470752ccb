/*
 * Wraps a RowBinding as a RecyclerView view holder whose item view is the binding's root view.
 */
package app.adapter.row;

import app.binding.RowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder{
    public final RowBinding binding;

    public RowViewHolder(RowBinding binding){
        super(binding.getRoot());
        this.binding = binding;
    }
}
